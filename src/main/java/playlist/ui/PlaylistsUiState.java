/*
 * Immutable snapshot of the playlists screen: the list, its paging load state, an optional error
 * and the isMe flag, with value equality over all four fields.
 */
package playlist.ui;

import java.util.List;

import jp.co.oblato.fenleno.data.entity.response.MoviePlaylist;


import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.data.entity.PagingLoadState;

public final class PlaylistsUiState {
    public final List<MoviePlaylist> playlists;
    public final PagingLoadState loadState;
    public final Throwable error;
    public final boolean isMe;

    /**
     * Argument order differs from field order: error comes first and isMe last. playlists and
     * loadState must be non-null.
     */
    public PlaylistsUiState(Throwable th, List playlists, PagingLoadState loadState, boolean z) {
        Intrinsics.checkNotNullParameter(playlists, "playlists");
        Intrinsics.checkNotNullParameter(loadState, "loadState");
        this.isMe = z;
        this.playlists = playlists;
        this.loadState = loadState;
        this.error = th;
    }

    /**
     * Each set bit keeps the original field: 1 isMe, 2 playlists, 4 loadState, 8 error. A clear
     * bit takes the passed value, except isMe, which has no parameter and becomes false. Mask 7
     * with a null error, as the list composable uses it, keeps everything else and clears the
     * error.
     */
    public static PlaylistsUiState copy(PlaylistsUiState playlistsUiState, List playlists, PagingLoadState loadState, Throwable th, int i) {
        boolean z = (i & 1) != 0 ? playlistsUiState.isMe : false;
        if ((i & 2) != 0) {
            playlists = playlistsUiState.playlists;
        }
        if ((i & 4) != 0) {
            loadState = playlistsUiState.loadState;
        }
        if ((i & 8) != 0) {
            th = playlistsUiState.error;
        }
        // The checks run after substitution, so a null argument is accepted when its bit is set.
        Intrinsics.checkNotNullParameter(playlists, "playlists");
        Intrinsics.checkNotNullParameter(loadState, "loadState");
        return new PlaylistsUiState(th, playlists, loadState, z);
    }

    public final int hashCode() {
        // Uses the same four fields as equals, so equal states share a hash; a true isMe adds 31
        // before the first multiply.
        int iE = (this.playlists.hashCode() + (this.isMe ? 1 : 0) * 31) * 31;
        int iI = (this.loadState.hashCode() + iE) * 31;
        return iI + (error == null ? 0 : error.hashCode());
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlaylistsUiState)) {
            return false;
        }
        PlaylistsUiState playlistsUiState = (PlaylistsUiState) other;
        if (this.isMe != playlistsUiState.isMe) {
            return false;
        }
        if (!Intrinsics.areEqual(this.playlists, playlistsUiState.playlists)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.loadState, playlistsUiState.loadState)) {
            return false;
        }
        // areEqual treats two null errors as equal.
        if (!Intrinsics.areEqual(this.error, playlistsUiState.error)) {
            return false;
        }
        return true;
    }

    public final String toString() {
        return "PlaylistsUiState(isMe=" + this.isMe + ", playlists=" + this.playlists + ", loadState=" + this.loadState + ", error=" + this.error + ")";
    }
}
