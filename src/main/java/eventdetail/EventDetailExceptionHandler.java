/*
 * Coroutine exception handler that records a failure in the EventDetailViewModel's UI state; kind
 * picks which part of the state the failure touches. Each case reads the current state, builds a
 * changed copy with copy$default and writes it back.
 */
package eventdetail;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.data.entity.PagingLoadState;
import jp.co.oblato.fenleno.event.eventdetail.EventDetailViewModel;

public final class EventDetailExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int kind;
    public final EventDetailViewModel viewModel;

    public EventDetailExceptionHandler(EventDetailViewModel eventDetailViewModel, int kind) {
        // Registered under CoroutineExceptionHandler.Key so coroutines with this element in their
        // context route uncaught exceptions here.
        super(CoroutineExceptionHandler.Key);
        this.kind = kind;
        this.viewModel = eventDetailViewModel;
    }

    // Kind 0 marks the event load as failed; any other kind marks the movie paging as failed.
    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        switch (kind) {
            case 0: {
                // Mask 55 (1+2+4+16+32) keeps event, ranking, movies, movie paging state and
                // refresh flag, so only loadState becomes FAILED and error becomes the exception.
                EventDetailUiState state = EventDetailUiState.copy$default(viewModel.getUiState().getValue(), null, null, null, LoadState.FAILED, null, false, exception, 55);
                viewModel.getUiState().setValue(state);
                return;
            }
            default: {
                // Mask 15 (1+2+4+8) keeps event, ranking, movies and loadState; moviesLoadState
                // becomes an Error wrapping the exception, moviesRefreshing is reset to false and
                // error is set.
                EventDetailUiState state = EventDetailUiState.copy$default(viewModel.getUiState().getValue(), null, null, null, null, new PagingLoadState.Error(exception), false, exception, 15);
                viewModel.getUiState().setValue(state);
                return;
            }
        }
    }
}
