/*
 * Turns an uncaught coroutine failure into a new SongDetailUiState on the given view model, and
 * for some indices it also raises an error event. Because it is registered under
 * CoroutineExceptionHandler.Key, coroutines look it up as their handler. handlerIndex chooses the
 * reaction: 0 marks the load as failed, 1 only records the error, and any other index records it
 * and sets errorEvent to TRUE. Each path copies the current state via copy$default and sets the
 * copy on uiStateFlow.
 */
package app.songdetail;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlin.coroutines.EmptyCoroutineContext;

import jp.co.oblato.fenleno.data.entity.PagingLoadState;
import jp.co.oblato.fenleno.songdetail.SongDetailViewModel;

public final class SongDetailExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public final SongDetailViewModel viewModel;

    public final int handlerIndex;

    public SongDetailExceptionHandler(SongDetailViewModel songDetailViewModel, int index) {
        super(CoroutineExceptionHandler.Key);
        this.handlerIndex = index;
        this.viewModel = songDetailViewModel;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable throwable) {
        SongDetailUiState uiStateCopy;
        SongDetailViewModel songDetailViewModel = this.viewModel;
        // Index 0 uses mask 2, so loadState becomes PagingLoadState.Error, movies stay and error
        // takes the throwable.
        if (this.handlerIndex != 0) {
            // Mask 3 (bits 1 and 2) keeps loadState and movies from the current state and replaces
            // only error.
            if (this.handlerIndex != 1) {
                // Record the error and also signal the error event.
                if (this.handlerIndex != 2) {
                    uiStateCopy = SongDetailUiState.copy$default(songDetailViewModel.getUiState(), null, null, throwable, 3);
                    songDetailViewModel.uiStateFlow.setValue(uiStateCopy);
                    songDetailViewModel.errorEvent.setValue(Boolean.TRUE);
                } else {
                    uiStateCopy = SongDetailUiState.copy$default(songDetailViewModel.getUiState(), null, null, throwable, 3);
                    songDetailViewModel.uiStateFlow.setValue(uiStateCopy);
                    songDetailViewModel.errorEvent.setValue(Boolean.TRUE);
                }
            } else {
                uiStateCopy = SongDetailUiState.copy$default(songDetailViewModel.getUiState(), null, null, throwable, 3);
                songDetailViewModel.uiStateFlow.setValue(uiStateCopy);
            }
        } else {
            // Loading failed: mark the load state as an error.
            uiStateCopy = SongDetailUiState.copy$default(songDetailViewModel.getUiState(), new PagingLoadState.Error(throwable), null, throwable, 2);
            songDetailViewModel.uiStateFlow.setValue(uiStateCopy);
        }
    }
}
