/*
 * A coroutine exception handler that undoes a failed reorder in the playlist detail view model. It
 * moves the item at fromIndex back to toIndex in a copy of the current items, then publishes the
 * reordered list and the exception.
 */
package app.playlist.ui;

import java.util.ArrayList;

import jp.co.oblato.fenleno.playlist.playlistdetail.PlaylistDetailViewModel;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class PlaylistMoveHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int fromIndex;
    public final int toIndex;
    public final PlaylistDetailViewModel viewModel;

    /**
     * The first int is stored as toIndex and the second as fromIndex.
     */
    public PlaylistMoveHandler(PlaylistDetailViewModel playlistDetailViewModel, int i, int i2) {
        super(CoroutineExceptionHandler.Key);
        this.viewModel = playlistDetailViewModel;
        this.toIndex = i;
        this.fromIndex = i2;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        // Moves the item back to where it was before the failed reorder.
        ArrayList mutableList = new ArrayList(this.viewModel.getUiState().playlistItems);
        // For example, items A, B, C with fromIndex 2 and toIndex 0 give A, B after removal and C,
        // A, B after insertion. fromIndex must be below the list size, and toIndex may be at most
        // the size left after removal.
        Object obj = mutableList.remove(this.fromIndex);
        mutableList.add(this.toIndex, obj);
        // Mask 8189 is 8191 minus 2, so only playlistItems and error change. The new list is a
        // fresh copy, so the previous state's list is never altered in place.
        this.viewModel._uiState.setValue(PlaylistDetailUiState.copy(this.viewModel.getUiState(), null, mutableList, null, null, null, null, null, null, null, null, null, false, null, exception, 8189));
    }
}
