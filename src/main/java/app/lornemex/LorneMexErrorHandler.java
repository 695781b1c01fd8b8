/*
 * Coroutine exception handler bound to one view model. When a coroutine fails, it marks one of the
 * view model's load states as FAILED and then passes the throwable to navigateEvent. The type
 * fixed at construction picks which load state is marked.
 */
package app.lornemex;

import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.lornemex.LorneMexViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class LorneMexErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final LorneMexViewModel viewModel;
    // Selects which load state is marked as failed
    public final int type;

    public LorneMexErrorHandler(LorneMexViewModel lorneMexViewModel, int i) {
        // Registering under CoroutineExceptionHandler.Key lets the coroutine machinery find this
        // element as the context's exception handler.
        super(CoroutineExceptionHandler.Key);
        this.type = i;
        this.viewModel = lorneMexViewModel;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        // 0 marks loadState, 1 marks commentsLoadState and 2 marks initialLoadState; any other
        // value falls back to loadState. In every case the state is set before navigateEvent.
        switch (this.type) {
            case 0:
                this.viewModel.loadState.setValue(LoadState.FAILED);
                this.viewModel.navigateEvent.setValue(th);
                break;
            case 1:
                this.viewModel.commentsLoadState.setValue(LoadState.FAILED);
                this.viewModel.navigateEvent.setValue(th);
                break;
            case 2:
                this.viewModel.initialLoadState.setValue(LoadState.FAILED);
                this.viewModel.navigateEvent.setValue(th);
                break;
            default:
                this.viewModel.loadState.setValue(LoadState.FAILED);
                this.viewModel.navigateEvent.setValue(th);
                break;
        }
    }
}
