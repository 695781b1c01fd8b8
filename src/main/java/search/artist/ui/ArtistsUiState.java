/*
 * Immutable snapshot of the artists screen holding five fields: paging load state, artist list,
 * optional result count, optional scroll-to-top marker and optional error. Changes produce a new
 * instance through copy$default. equals and hashCode compare all five fields by value.
 */
package search.artist.ui;

import java.util.List;

import jp.co.oblato.fenleno.data.entity.PagingLoadState;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ArtistsUiState {
    public final List<ArtistUiModel> artists;
    public final Throwable error;
    public final PagingLoadState loadState;
    /**
     * Being Unit, it carries only presence: it is either null or Unit.INSTANCE.
     */
    public final Unit scrollToTopEvent;
    /**
     * Nullable. null and 0 hash alike, but equals still tells them apart.
     */
    public final Integer searchResultCount;

    public ArtistsUiState(PagingLoadState pagingLoadState, List<ArtistUiModel> list, Integer num, Unit unit, Throwable th) {
        // Only loadState and artists are required; the other three fields may be null.
        Intrinsics.checkNotNullParameter(pagingLoadState, "loadState");
        Intrinsics.checkNotNullParameter(list, "artists");
        this.loadState = pagingLoadState;
        this.artists = list;
        this.searchResultCount = num;
        this.scrollToTopEvent = unit;
        this.error = th;
    }

    /** Copies the state; each set bit of {@code i} keeps the current value of the matching field. */
    public static ArtistsUiState copy$default(ArtistsUiState artistsUiState, PagingLoadState pagingLoadState, List list, Integer num, Unit unit, Throwable th, int i) {
        // Example: mask 6 (bits 2 and 4) keeps the current artists and searchResultCount and takes
        // loadState, scrollToTopEvent and error from the arguments.
        if ((i & 1) != 0) {
            pagingLoadState = artistsUiState.loadState;
        }
        if ((i & 2) != 0) {
            list = artistsUiState.artists;
        }
        if ((i & 4) != 0) {
            num = artistsUiState.searchResultCount;
        }
        if ((i & 8) != 0) {
            unit = artistsUiState.scrollToTopEvent;
        }
        if ((i & 16) != 0) {
            th = artistsUiState.error;
        }
        // The check runs after the mask is applied. A null argument for a kept field is therefore
        // harmless, but a null loadState or list with its bit clear fails here.
        Intrinsics.checkNotNullParameter(pagingLoadState, "loadState");
        Intrinsics.checkNotNullParameter(list, "artists");
        return new ArtistsUiState(pagingLoadState, list, num, unit, th);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ArtistsUiState(loadState=");
        sb.append(this.loadState);
        sb.append(", artists=");
        sb.append(this.artists);
        sb.append(", searchResultCount=");
        sb.append(this.searchResultCount);
        sb.append(", scrollToTopEvent=");
        sb.append(this.scrollToTopEvent);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public int hashCode() {
        // Starts from loadState's hash times 31 plus the list hash. Each nullable field then
        // multiplies by 31 and adds its hash, or 0 when null.
        int combineListHash = (this.artists.hashCode() + this.loadState.hashCode() * 31) * 31;
        int i = 0;
        int hashCode = (combineListHash + (searchResultCount == null ? 0 : searchResultCount.hashCode())) * 31;
        int hashCode2 = (hashCode + (scrollToTopEvent == null ? 0 : scrollToTopEvent.hashCode())) * 31;
        if (error != null) {
            i = error.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArtistsUiState)) {
            return false;
        }
        ArtistsUiState artistsUiState = (ArtistsUiState) obj;
        if (!Intrinsics.areEqual(this.loadState, artistsUiState.loadState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.artists, artistsUiState.artists)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.searchResultCount, artistsUiState.searchResultCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.scrollToTopEvent, artistsUiState.scrollToTopEvent)) {
            return false;
        }
        // Throwable does not override equals, so two distinct exceptions with the same message
        // make the states unequal.
        if (!Intrinsics.areEqual(this.error, artistsUiState.error)) {
            return false;
        }
        return true;
    }
}
