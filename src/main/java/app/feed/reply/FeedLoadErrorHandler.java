package app.feed.reply;

import app.coroutine.context.ExceptionHandler;
import app.coroutine.context.ExceptionHandlerKey;

import coroutines.ContextElementBase;
import coroutines.ExecutionContext;

import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.profile.feed.FeedsViewModel;

/**
 * Registered under ExceptionHandlerKey so that it serves as the context's exception handler.
 */
public final class FeedLoadErrorHandler extends ContextElementBase implements ExceptionHandler {
    public final int kind;
    public final FeedsViewModel viewModel;

    public FeedLoadErrorHandler(FeedsViewModel viewModel, int kind) {
        super(ExceptionHandlerKey.INSTANCE);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void handleException(ExecutionContext context, Throwable exception) {
        int kind = this.kind;
        FeedsViewModel viewModel = this.viewModel;
        // Both branches are identical. For either kind, the load is marked FAILED and the
        // exception is then published on events.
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
