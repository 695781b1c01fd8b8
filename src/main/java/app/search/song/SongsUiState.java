/*
 * Immutable snapshot of the song list screen with value semantics. equals, hashCode and toString
 * cover all seven fields. copy builds a new snapshot that keeps the fields selected by a bitmask
 * and takes the rest from its arguments.
 */
package app.search.song;

import jp.co.oblato.fenleno.data.entity.SongUiModel;

import java.util.List;

import agreeterms.ui.AppUtils;
import jp.co.oblato.fenleno.data.entity.PagingLoadState;
import jp.co.oblato.fenleno.data.entity.SongCategory;
import kotlin.jvm.internal.Intrinsics;

public final class SongsUiState {
    public final SongCategory category;
    public final Throwable error;
    public final boolean filterExportable;
    public final PagingLoadState loadState;
    /**
     * Either Unit or null; because equality compares it, switching between the two makes an
     * otherwise equal state unequal.
     */
    public final kotlin.Unit scrollToTopEvent;
    /**
     * May be null; hashCode counts a null as 0.
     */
    public final Integer searchResultCount;
    public final List<SongUiModel> songs;

    public SongsUiState(SongCategory category, PagingLoadState loadState, List<SongUiModel> list, Integer num, boolean z, kotlin.Unit unit, Throwable th) {
        this.category = category;
        this.loadState = loadState;
        this.songs = list;
        this.searchResultCount = num;
        this.filterExportable = z;
        this.scrollToTopEvent = unit;
        this.error = th;
    }

    // Each set bit of i keeps the current value of the matching field.
    public static SongsUiState copy(SongsUiState songsUiState, SongCategory songCategory, PagingLoadState pagingLoadState, List list, Integer num, boolean z, kotlin.Unit unit, Throwable th, int i) {
        // Example: i = 127 sets all seven bits and returns an equal copy; i = 125 clears bit 2, so
        // only loadState comes from the argument.
        if ((i & 1) != 0) {
            songCategory = songsUiState.category;
        }
        if ((i & 2) != 0) {
            pagingLoadState = songsUiState.loadState;
        }
        if ((i & 4) != 0) {
            list = songsUiState.songs;
        }
        if ((i & 8) != 0) {
            num = songsUiState.searchResultCount;
        }
        if ((i & 16) != 0) {
            z = songsUiState.filterExportable;
        }
        if ((i & 32) != 0) {
            unit = songsUiState.scrollToTopEvent;
        }
        if ((i & 64) != 0) {
            th = songsUiState.error;
        }
        // A new instance is returned every time, and the source state is left unchanged.
        return new SongsUiState(songCategory, pagingLoadState, list, num, z, unit, th);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SongsUiState)) {
            return false;
        }
        SongsUiState songsUiState = (SongsUiState) obj;
        // category is compared by reference and the other object fields with null-safe equals; the
        // first mismatch returns false.
        if (this.category != songsUiState.category || !Intrinsics.areEqual(this.loadState, songsUiState.loadState) || !Intrinsics.areEqual(this.songs, songsUiState.songs) || !Intrinsics.areEqual(this.searchResultCount, songsUiState.searchResultCount) || this.filterExportable != songsUiState.filterExportable || !Intrinsics.areEqual(this.scrollToTopEvent, songsUiState.scrollToTopEvent) || !Intrinsics.areEqual(this.error, songsUiState.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // category, loadState and songs are hashed directly, so they must be non-null here; the
        // three nullable fields hash to 0 when null.
        int iHashCode = ((this.category.hashCode() * 31) + this.loadState.hashCode()) * 31;
        int iCombineHash = (this.songs.hashCode() + iHashCode) * 31;
        Integer num = this.searchResultCount;
        int iHashCode1 = (iCombineHash + (this.searchResultCount == null ? 0 : this.searchResultCount.hashCode())) * 31;
        // The flag adds 1 when set and 0 otherwise.
        int iHashCode2 = this.filterExportable ? 1 : 0;
        int iHashCode3 = (iHashCode1 + iHashCode2) * 31;
        int iHashCode4 = (iHashCode3 + (this.scrollToTopEvent == null ? 0 : this.scrollToTopEvent.hashCode())) * 31;
        return iHashCode4 + (this.error != null ? this.error.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The builder stops after "error="; appendErrorAndBuild is handed it together with the
        // error and the closing parenthesis to finish the text.
        return AppUtils.appendErrorAndBuild(new StringBuilder("SongsUiState(category=").append(this.category).append(", loadState=").append(this.loadState).append(", songs=").append(this.songs).append(", searchResultCount=").append(this.searchResultCount).append(", filterExportable=").append(this.filterExportable).append(", scrollToTopEvent=").append(this.scrollToTopEvent).append(", error="), this.error, ")");
    }
}
