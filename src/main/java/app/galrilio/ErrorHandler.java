/*
 * Coroutine exception handler that reports an uncaught failure of the coroutine it is installed in
 * by setting the throwable as the value of the given view model's completeEvent.
 */
package app.galrilio;

import kotlinx.coroutines.CoroutineExceptionHandler;
import app.coroutine.context.ExceptionHandlerKey;

import jp.co.oblato.fenleno.auth.TwitterWebViewViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class ErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int kind;
    public final TwitterWebViewViewModel model;

    public ErrorHandler(TwitterWebViewViewModel twitterWebViewViewModel, int i) {
        // Registering under ExceptionHandlerKey.INSTANCE is what lets the coroutine context find
        // this element as its exception handler.
        super(ExceptionHandlerKey.INSTANCE);
        this.kind = i;
        this.model = twitterWebViewViewModel;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        switch (this.kind) {
            case 0:
                this.model.completeEvent.setValue(th);
                return;
            default:
                this.model.completeEvent.setValue(th);
                return;
        }
    }
}
