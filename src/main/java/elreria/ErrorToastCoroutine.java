/*
 * Shows a toast for a stored exception, using the worker's context. create copies both the worker
 * and the exception into a new instance for each launch, and invokeSuspend shows the toast once.
 */
package elreria;

import jp.co.oblato.fenleno.elreria.worker.ElreRiaWorker;
import app.ui.AndroidExtensionsKt;
import kotlin.ResultKt;

public final class ErrorToastCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ElreRiaWorker worker;
    /**
     * The exception passed to showErrorToast. create carries it into every copy.
     */
    public final Exception error;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Every call builds a fresh instance through create and returns unit directly. The scope
        // must be an kotlinx.coroutines.CoroutineScope, or the cast throws.
        ErrorToastCoroutine coroutine = (ErrorToastCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The value returned by invokeSuspend is ignored, but an exception thrown by
        // showErrorToast still leaves invoke.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the coroutine is resumed with a failure, so no toast is shown in that
        // case.
        ResultKt.throwOnFailure(result);
        AndroidExtensionsKt.showErrorToast(worker.context, error);
        return kotlin.Unit.INSTANCE;
    }

    public ErrorToastCoroutine(ElreRiaWorker worker, Exception error, kotlin.coroutines.Continuation continuation) {
        // The arity of 2 matches the scope and continuation arguments of Function2.
        super(2, continuation);
        this.worker = worker;
        this.error = error;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new ErrorToastCoroutine(this.worker, this.error, continuation);
    }
}
