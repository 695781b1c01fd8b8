package evrara;

import kotlinx.coroutines.CoroutineExceptionHandler;
import app.coroutine.context.CoroutineExceptionHandlerKey;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import jp.co.oblato.fenleno.evrara.EvraRaViewModel;
import jp.co.oblato.fenleno.data.entity.LoadState;

public final class EvraRaErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final EvraRaViewModel viewModel;
    public final int kind;

    public EvraRaErrorHandler(final EvraRaViewModel viewModel, final int kind) {
        super(CoroutineExceptionHandlerKey.INSTANCE);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void handleException(final CoroutineContext coroutineContext, final Throwable th) {
        // kind picks which state is marked failed. 0 also clears isLoading and fails loadState. 1
        // fails only loadState. 2 fails only purchaseLoadState. Any other value fails both. Every
        // kind sets error to the throwable.
        // Kind 2 is the product load of loadProducts; the others are the purchase and consume
        // passes. Each error is shown through purchaseEvent.
        if (kind == 2) {
            viewModel.productsLoadState.setValue(LoadState.FAILED);
        } else {
            viewModel.hasLoaded = false;
            viewModel.purchaseState.setValue(LoadState.FAILED);
        }
        viewModel.purchaseEvent.setValue(th);
    }
}
