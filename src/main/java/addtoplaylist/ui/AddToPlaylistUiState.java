/*
 * Immutable snapshot of the add-to-playlist screen: the playlist rows, the load state of an add
 * request, an isAddOnly flag, the paging load state and an optional error. copy builds changed
 * versions field by field. equals, hashCode and toString each use all five fields.
 */
package addtoplaylist.ui;

import java.util.ArrayList;
import java.util.List;

import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.data.entity.PagingLoadState;

import kotlin.jvm.internal.Intrinsics;

public final class AddToPlaylistUiState {

    public final Throwable error;

    public final LoadState addLoadState;

    public final boolean isAddOnly;

    public final PagingLoadState loadState;

    public final List<AddToPlaylistUiModel> playlists;
    /**
     * playlists, addLoadState and loadState must be non-null or the constructor throws; error may
     * be null.
     */
    public AddToPlaylistUiState(List list, LoadState loadState, boolean z, PagingLoadState loadState2, Throwable throwable) {
        super();
        Intrinsics.checkNotNullParameter(list, "playlists");
        Intrinsics.checkNotNullParameter(loadState, "addLoadState");
        Intrinsics.checkNotNullParameter(loadState2, "loadState");
        this.playlists = list;
        this.addLoadState = loadState;
        this.isAddOnly = z;
        this.loadState = loadState2;
        this.error = throwable;
    }

    // Each set bit of n keeps the current value of the matching field
    public static AddToPlaylistUiState copy(AddToPlaylistUiState addToPlaylistUiState, ArrayList arrayList, PagingLoadState pagingLoadState, Throwable throwable, int n) {
        // Example: n = 15 sets bits 1, 2, 4 and 8, so playlists, addLoadState, isAddOnly and
        // loadState are kept and error takes the throwable argument; passing null there clears
        // only the error. addLoadState and isAddOnly have no argument of their own, so only their
        // bits keep them.
        List playlists = (n & 1) != 0 ? addToPlaylistUiState.playlists : arrayList;
        LoadState addLoadState = (n & 2) != 0 ? addToPlaylistUiState.addLoadState : null;
        boolean isAddOnly = (n & 4) != 0 ? addToPlaylistUiState.isAddOnly : false;
        PagingLoadState loadState = (n & 8) != 0 ? addToPlaylistUiState.loadState : pagingLoadState;
        Throwable error = (n & 16) != 0 ? addToPlaylistUiState.error : throwable;
        Intrinsics.checkNotNullParameter(playlists, "playlists");
        Intrinsics.checkNotNullParameter(addLoadState, "addLoadState");
        Intrinsics.checkNotNullParameter(loadState, "loadState");
        return new AddToPlaylistUiState(playlists, addLoadState, isAddOnly, loadState, error);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AddToPlaylistUiState)) {
            return false;
        }
        AddToPlaylistUiState other = (AddToPlaylistUiState) object;
        if (!Intrinsics.areEqual(this.playlists, other.playlists)) {
            return false;
        }
        // addLoadState is compared by reference rather than with equals.
        if (this.addLoadState != other.addLoadState) {
            return false;
        }
        if (this.isAddOnly != other.isAddOnly) {
            return false;
        }
        if (!Intrinsics.areEqual(this.loadState, other.loadState)) {
            return false;
        }
        return Intrinsics.areEqual(this.error, other.error);
    }

    @Override
    public final int hashCode() {
        // Combines the fields in declaration order with the usual multiply-by-31 scheme; isAddOnly
        // adds 1 or 0, and a null error adds 0.
        int generateHashCode = ((this.playlists.hashCode() * 31) + this.addLoadState.hashCode()) * 31;
        int result = (generateHashCode + (this.isAddOnly ? 1 : 0)) * 31;
        result = (this.loadState.hashCode() + result) * 31;
        return result + (error == null ? 0 : error.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AddToPlaylistUiState(playlists=");
        sb.append(this.playlists);
        sb.append(", addLoadState=");
        sb.append(this.addLoadState);
        sb.append(", isAddOnly=");
        sb.append(this.isAddOnly);
        sb.append(", loadState=");
        sb.append(this.loadState);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(")");
        return sb.toString();
    }
}
