/*
 * Coroutine exception handler for CommentsViewModel, whose variant decides how a failure is
 * surfaced. Most variants push the throwable to refreshEvent. Variants 0 and 1 also mark the load
 * state FAILED. Variant 3 turns a 402 error response into a showErrorEvent signal instead.
 */
package movie.ui;

import kotlinx.coroutines.CoroutineExceptionHandler;
import jp.co.oblato.fenleno.data.entity.ErrorResponse;
import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.movie.CommentsViewModel;
import kotlin.Unit;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class CommentsExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int variant;
    public final CommentsViewModel viewModel;

    public CommentsExceptionHandler(CommentsViewModel commentsViewModel, int i) {
        // Registers under CoroutineExceptionHandler.Key, so the coroutine machinery finds this
        // element as the context's exception handler.
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.variant = i;
        this.viewModel = commentsViewModel;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        switch (variant) {
            case 0:
                viewModel.refreshEvent.setValue(th);
                CommentsViewModel.updateLoadState(viewModel, LoadState.FAILED);
                return;
            case 1:
                viewModel.refreshEvent.setValue(th);
                CommentsViewModel.updateLoadState(viewModel, LoadState.FAILED);
                return;
            case 2:
                viewModel.refreshEvent.setValue(th);
                return;
            case 3:
                // Only an ErrorResponse with code 402 takes this branch. Any other throwable,
                // including responses with other codes, goes to refreshEvent.
                if ((th instanceof ErrorResponse) && ((ErrorResponse) th).getCode() == 402) {
                    viewModel.showErrorEvent.postValue(Unit.INSTANCE);
                    return;
                } else {
                    viewModel.refreshEvent.setValue(th);
                    return;
                }
            default:
                viewModel.refreshEvent.setValue(th);
                return;
        }
    }
}
