/*
 * Coroutine exception handler for MovieGiftMenuViewModel work: once it is placed in a coroutine's
 * context, it receives uncaught failures and sets one of the view model's load states to FAILED,
 * with mode choosing which one.
 */
package app.gift2;

import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.gift.menu.MovieGiftMenuViewModel;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class MovieGiftExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int mode;
    public final MovieGiftMenuViewModel viewModel;

    public MovieGiftExceptionHandler(MovieGiftMenuViewModel viewModel, int mode) {
        // Keying the element with CoroutineExceptionHandler.Key is what lets the coroutine
        // machinery find it in a context.
        super(CoroutineExceptionHandler.Key);
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable throwable) {
        // Mode 0 (the coin balance load of refresh) fails mutableMessage; any other mode fails
        // mutableStatus, the state of the gift list.
        switch (this.mode) {
            case 0:
                this.viewModel.mutableMessage.setValue(LoadState.FAILED);
                return;
            default:
                this.viewModel.mutableStatus.setValue(LoadState.FAILED);
                return;
        }
    }
}
