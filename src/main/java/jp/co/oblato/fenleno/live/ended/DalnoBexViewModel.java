/*
 * Holds the uiState LiveData for the ended-live screen and starts the setlist load in a coroutine.
 */
package jp.co.oblato.fenleno.live.ended;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.coroutine.CoroutineLauncher;
import app.live2.DalnoBexErrorHandler;
import app.live2.DalnoBexUiState;
import app.live2.LoadDalnoBexCoroutineKt;
import app.repository.LiveRepository;

import jp.co.oblato.fenleno.data.entity.LoadState;

import lists.EmptyListHolder;

@StabilityInferred(parameters = 0)
public final class DalnoBexViewModel extends ViewModel {
    public final LiveRepository repository;
    public final MutableLiveData<DalnoBexUiState> uiState;

    public DalnoBexViewModel(LiveRepository repository) {
        this.repository = repository;
        // Starts in LOADING with an empty setlist, false in the eighth slot and every other field
        // null, so the controller first shows its placeholder.
        this.uiState = new MutableLiveData<>(
            new DalnoBexUiState(LoadState.LOADING, null, null, null, null, null, EmptyListHolder.INSTANCE, false, null)
        );
    }

    public final void loadSetlist(int liveId) {
        // Starts loadDalnoBex in viewModelScope, so the load is cancelled when the ViewModel is
        // cleared; errors go to DalnoBexErrorHandler.
        CoroutineLauncher.launch(
            ViewModelKt.getViewModelScope(this),
            new DalnoBexErrorHandler(this, 0),
            null,
            (scope, continuation) -> LoadDalnoBexCoroutineKt.loadDalnoBex(this, liveId, (kotlin.coroutines.Continuation) continuation),
            2
        );
    }

    public final void markRefreshed() {

        // If uiState has no value it stays null; otherwise a copy is set with true in the eighth
        // slot, the only new value passed, and mask 383 (bits 0 to 8 except bit 7) keeps the other
        // fields; setValue must run on the main thread.
        DalnoBexUiState current = uiState.getValue();
        uiState.setValue(current != null ? DalnoBexUiState.copy(current, null, null, null, null, null, null, null, true, null, 383) : null);
    }
}
