/*
 * Holds the immutable state of an artist's song list: paging load state, loaded songs, a count and
 * a pending error. Changes are made by building a new instance with copy$default, and equals and
 * hashCode cover all four fields, so two states with the same values compare equal.
 */
package app.artistsongs;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.data.entity.PagingLoadState;
import jp.co.oblato.fenleno.data.entity.SongUiModel;

public final class ArtistSongsUiState {
    public final int count;
    public final Throwable error;
    public final PagingLoadState loadState;
    public final List<SongUiModel> songs;

    /**
     * Starts in Loading with no songs, count 0 and no error.
     */
    public ArtistSongsUiState() {
        this(PagingLoadState.Loading.INSTANCE, EmptyList.INSTANCE, 0, null);
    }

    public ArtistSongsUiState(PagingLoadState loadState, List<SongUiModel> songs, int count, Throwable error) {
        this.loadState = loadState;
        this.songs = songs;
        this.count = count;
        this.error = error;
    }

    // Each set bit of the mask keeps the corresponding value of the source state
    public static ArtistSongsUiState copy$default(ArtistSongsUiState artistSongsUiState, PagingLoadState pagingLoadState, ArrayList arrayList, int count, Throwable error, int mask) {
        List songs = arrayList;
        // Example: mask 7 copies loadState, songs and count from the source and takes error from
        // the argument, so passing null clears only the error.
        if ((mask & 1) != 0) {
            pagingLoadState = artistSongsUiState.loadState;
        }
        if ((mask & 2) != 0) {
            songs = artistSongsUiState.songs;
        }
        if ((mask & 4) != 0) {
            count = artistSongsUiState.count;
        }
        if ((mask & 8) != 0) {
            error = artistSongsUiState.error;
        }
        return new ArtistSongsUiState(pagingLoadState, songs, count, error);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArtistSongsUiState)) {
            return false;
        }
        ArtistSongsUiState artistSongsUiState = (ArtistSongsUiState) obj;
        // Lists compare by their own equals, so two states whose song lists hold equal contents
        // match even when they are different list instances.
        return Intrinsics.areEqual(this.loadState, artistSongsUiState.loadState) && Intrinsics.areEqual(this.songs, artistSongsUiState.songs) && this.count == artistSongsUiState.count && Intrinsics.areEqual(this.error, artistSongsUiState.error);
    }

    @Override
    public final int hashCode() {
        // loadState and songs are dereferenced, so both must be non-null here; error may be null
        // and then contributes 0.
        int hashCode = this.loadState.hashCode() * 31;
        int hashCode2 = (this.songs.hashCode() + hashCode) * 31;
        int hashCode3 = (Integer.hashCode(this.count) + hashCode2) * 31;
        return hashCode3 + (this.error == null ? 0 : this.error.hashCode());
    }

    @Override
    public final String toString() {
        return "ArtistSongsUiState(loadState=" + this.loadState + ", songs=" + this.songs + ", count=" + this.count + ", error=" + this.error + ")";
    }
}
