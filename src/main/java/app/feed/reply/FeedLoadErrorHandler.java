/*
 * Coroutine exception handler for FeedsViewModel. An exception that reaches it sets loadState to
 * FAILED and then passes the exception to the events holder. The kind value picks a switch branch,
 * but both branches take the same two steps, so every kind behaves alike.
 */
package app.feed.reply;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.profile.feed.FeedsViewModel;

/**
 * Registered under CoroutineExceptionHandler.Key so that it serves as the context's exception handler.
 */
public final class FeedLoadErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int kind;
    public final FeedsViewModel viewModel;

    public FeedLoadErrorHandler(FeedsViewModel viewModel, int kind) {
        super(CoroutineExceptionHandler.Key);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    /**
     * Receives the coroutine context and the uncaught exception; only the exception is used.
     */
    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        int kind = this.kind;
        FeedsViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0:
                viewModel.loadState.setValue(LoadState.FAILED);
                viewModel.events.setValue(exception);
                return;
            default:
                viewModel.loadState.setValue(LoadState.FAILED);
                viewModel.events.setValue(exception);
                return;
        }
    }
}
