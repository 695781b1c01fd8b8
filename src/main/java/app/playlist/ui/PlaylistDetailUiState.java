/*
 * Immutable UI state for the playlist detail screen: the playlist, its items and their load state,
 * the edit fields and their errors, deletion state, the viewer's isMe flag, ordering and the last
 * error. The mask constructor fills defaults. copy makes each change by keeping the fields whose
 * mask bit is set and taking new values for the rest. equals and hashCode cover all 14 fields, so
 * two states holding the same values compare equal.
 */
package app.playlist.ui;

import java.util.List;

import agreeterms.ui.AppUtils;
import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.data.entity.PagingLoadState;
import jp.co.oblato.fenleno.data.entity.PlaylistOrdering;
import jp.co.oblato.fenleno.data.entity.response.MoviePlaylist;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class PlaylistDetailUiState {
    public final String descriptionError;
    public final LoadState deleteLoadState;
    public final List<Integer> deleteItemIds;
    public final Unit deletePlaylistDialog;
    public final Unit deletePlaylistItemsDialog;
    public final String editDescription;
    public final String editTitle;
    public final Throwable error;
    public final boolean isMe;
    public final MoviePlaylist moviePlaylist;
    public final PlaylistOrdering playlistOrdering;
    public final List<PlaylistItemUiModel> playlistItems;
    public final PagingLoadState playlistItemsLoadState;
    public final String titleError;

    /** Every field at its default. */
    public PlaylistDetailUiState() {
        this(null, null, 2047);
    }

    /**
     * Each set bit picks that field's default. Bits 4, 32, 256 and 1024 must be set, or those
     * arguments become null and the checks in the full constructor throw. 2047 sets bits 0 to 10,
     * giving a null playlist, empty lists, a Loading state and empty title and description. Fields
     * from the dialogs onward have no bit here and are always null or false.
     */
    public PlaylistDetailUiState(MoviePlaylist moviePlaylist, List playlistItems, int i) {
        this((i & 1) != 0 ? null : moviePlaylist, (i & 2) != 0 ? EmptyList.INSTANCE : playlistItems, (i & 4) != 0 ? PagingLoadState.Loading.INSTANCE : null, null, null, (i & 32) != 0 ? "" : null, null, null, (i & 256) != 0 ? "" : null, null, (i & 1024) != 0 ? EmptyList.INSTANCE : null, false, null, null);
    }

    /**
     * The items list, items load state, edit title, edit description and deleteItemIds must not be
     * null. The playlist, dialog flags, field errors, deleteLoadState, ordering and error may be
     * null.
     */
    public PlaylistDetailUiState(MoviePlaylist moviePlaylist, List playlistItems, PagingLoadState playlistItemsLoadState, Unit unit, Unit unit2, String editTitle, String str, String str2, String editDescription, LoadState loadState, List deleteItemIds, boolean z, PlaylistOrdering playlistOrdering, Throwable th) {
        Intrinsics.checkNotNullParameter(playlistItems, "playlistItems");
        Intrinsics.checkNotNullParameter(playlistItemsLoadState, "playlistItemsLoadState");
        Intrinsics.checkNotNullParameter(editTitle, "editTitle");
        Intrinsics.checkNotNullParameter(editDescription, "editDescription");
        Intrinsics.checkNotNullParameter(deleteItemIds, "deleteItemIds");
        this.moviePlaylist = moviePlaylist;
        this.playlistItems = playlistItems;
        this.playlistItemsLoadState = playlistItemsLoadState;
        this.deletePlaylistDialog = unit;
        this.deletePlaylistItemsDialog = unit2;
        this.editTitle = editTitle;
        this.titleError = str;
        this.descriptionError = str2;
        this.editDescription = editDescription;
        this.deleteLoadState = loadState;
        this.deleteItemIds = deleteItemIds;
        this.isMe = z;
        this.playlistOrdering = playlistOrdering;
        this.error = th;
    }

    /**
     * Bit n of i keeps field n of the source and ignores the matching argument. The bits run in
     * field order: 1 keeps moviePlaylist, 2 keeps playlistItems, up to 8192 keeps error. For
     * example, 8189 is 8191 minus 2, so only playlistItems and error come from the arguments.
     * Passing false for z has no effect whenever bit 2048 is set.
     */
    public static PlaylistDetailUiState copy(PlaylistDetailUiState playlistDetailUiState, MoviePlaylist moviePlaylist, List list, PagingLoadState pagingLoadState, Unit unit, Unit unit2, String str, String str2, String str3, String str4, LoadState loadState, List list2, boolean z, PlaylistOrdering playlistOrdering, Throwable th, int i) {
        MoviePlaylist moviePlaylist2 = (i & 1) != 0 ? playlistDetailUiState.moviePlaylist : moviePlaylist;
        List playlistItems = (i & 2) != 0 ? playlistDetailUiState.playlistItems : list;
        PagingLoadState playlistItemsLoadState = (i & 4) != 0 ? playlistDetailUiState.playlistItemsLoadState : pagingLoadState;
        Unit unit3 = (i & 8) != 0 ? playlistDetailUiState.deletePlaylistDialog : unit;
        Unit unit4 = (i & 16) != 0 ? playlistDetailUiState.deletePlaylistItemsDialog : unit2;
        String editTitle = (i & 32) != 0 ? playlistDetailUiState.editTitle : str;
        String str5 = (i & 64) != 0 ? playlistDetailUiState.titleError : str2;
        String str6 = (i & 128) != 0 ? playlistDetailUiState.descriptionError : str3;
        String editDescription = (i & 256) != 0 ? playlistDetailUiState.editDescription : str4;
        LoadState loadState2 = (i & 512) != 0 ? playlistDetailUiState.deleteLoadState : loadState;
        List deleteItemIds = (i & 1024) != 0 ? playlistDetailUiState.deleteItemIds : list2;
        boolean z2 = (i & 2048) != 0 ? playlistDetailUiState.isMe : z;
        PlaylistOrdering playlistOrdering2 = (i & 4096) != 0 ? playlistDetailUiState.playlistOrdering : playlistOrdering;
        Throwable th2 = (i & 8192) != 0 ? playlistDetailUiState.error : th;
        playlistDetailUiState.getClass();
        // The merged values must pass the same non-null checks as the constructor, so a cleared
        // bit with a null argument throws here.
        Intrinsics.checkNotNullParameter(playlistItems, "playlistItems");
        Intrinsics.checkNotNullParameter(playlistItemsLoadState, "playlistItemsLoadState");
        Intrinsics.checkNotNullParameter(editTitle, "editTitle");
        Intrinsics.checkNotNullParameter(editDescription, "editDescription");
        Intrinsics.checkNotNullParameter(deleteItemIds, "deleteItemIds");
        return new PlaylistDetailUiState(moviePlaylist2, playlistItems, playlistItemsLoadState, unit3, unit4, editTitle, str5, str6, editDescription, loadState2, deleteItemIds, z2, playlistOrdering2, th2);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaylistDetailUiState)) {
            return false;
        }
        PlaylistDetailUiState playlistDetailUiState = (PlaylistDetailUiState) obj;
        // deleteLoadState and playlistOrdering are compared by identity; all other fields use
        // null-safe equals.
        if (!Intrinsics.areEqual(this.moviePlaylist, playlistDetailUiState.moviePlaylist) || !Intrinsics.areEqual(this.playlistItems, playlistDetailUiState.playlistItems) || !Intrinsics.areEqual(this.playlistItemsLoadState, playlistDetailUiState.playlistItemsLoadState) || !Intrinsics.areEqual(this.deletePlaylistDialog, playlistDetailUiState.deletePlaylistDialog) || !Intrinsics.areEqual(this.deletePlaylistItemsDialog, playlistDetailUiState.deletePlaylistItemsDialog) || !Intrinsics.areEqual(this.editTitle, playlistDetailUiState.editTitle) || !Intrinsics.areEqual(this.titleError, playlistDetailUiState.titleError) || !Intrinsics.areEqual(this.descriptionError, playlistDetailUiState.descriptionError) || !Intrinsics.areEqual(this.editDescription, playlistDetailUiState.editDescription) || this.deleteLoadState != playlistDetailUiState.deleteLoadState || !Intrinsics.areEqual(this.deleteItemIds, playlistDetailUiState.deleteItemIds) || this.isMe != playlistDetailUiState.isMe || this.playlistOrdering != playlistDetailUiState.playlistOrdering || !Intrinsics.areEqual(this.error, playlistDetailUiState.error)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        MoviePlaylist moviePlaylist = this.moviePlaylist;
        // Folds the fields in declaration order, multiplying by 31 at each step. Null fields count
        // as 0 and isMe counts as 1 or 0, so equal states give equal hashes.
        int hashCodeList = ((this.playlistItems.hashCode() + (moviePlaylist == null ? 0 : moviePlaylist.hashCode()) * 31) * 31 + this.playlistItemsLoadState.hashCode()) * 31;
        Unit unit = this.deletePlaylistDialog;
        int hashCode = (hashCodeList + (unit == null ? 0 : unit.hashCode())) * 31;
        Unit unit2 = this.deletePlaylistItemsDialog;
        int hashString = (this.editTitle.hashCode() + (hashCode + (unit2 == null ? 0 : unit2.hashCode())) * 31) * 31;
        String str = this.titleError;
        int hashCode2 = (hashString + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.descriptionError;
        int hashString2 = (this.editDescription.hashCode() + (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31) * 31;
        LoadState loadState = this.deleteLoadState;
        int hashCodeList2 = (this.deleteItemIds.hashCode() + (hashString2 + (loadState == null ? 0 : loadState.hashCode())) * 31) * 31;
        boolean z = this.isMe;
        int i = z ? 1 : 0;
        int i2 = (hashCodeList2 + i) * 31;
        int hashCode3 = (i2 + (this.playlistOrdering == null ? 0 : this.playlistOrdering.hashCode())) * 31;
        return hashCode3 + (this.error != null ? this.error.hashCode() : 0);
    }

    public final String toString() {
        // The closing error value and parenthesis are added through AppUtils.appendErrorAndBuild,
        // which returns the finished string.
        return AppUtils.appendErrorAndBuild(new StringBuilder("PlaylistDetailUiState(moviePlaylist=").append(this.moviePlaylist).append(", playlistItems=").append(this.playlistItems).append(", playlistItemsLoadState=").append(this.playlistItemsLoadState).append(", deletePlaylistDialog=").append(this.deletePlaylistDialog).append(", deletePlaylistItemsDialog=").append(this.deletePlaylistItemsDialog).append(", editTitle=").append(this.editTitle).append(", titleError=").append(this.titleError).append(", descriptionError=").append(this.descriptionError).append(", editDescription=").append(this.editDescription).append(", deleteLoadState=").append(this.deleteLoadState).append(", deleteItemIds=").append(this.deleteItemIds).append(", isMe=").append(this.isMe).append(", playlistOrdering=").append(this.playlistOrdering).append(", error="), this.error, ")");
    }
}
