/*
 * Shows the "movie upload started" string resource as a toast, using the worker's context. Each
 * launch goes through create, which copies the worker into a new instance, and invokeSuspend then
 * shows the toast once.
 */
package elreria;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.elreria.worker.ElreRiaWorker;
import app.ui.AndroidExtensionsKt;
import kotlin.ResultKt;

public final class StartedToastCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ElreRiaWorker worker;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Every call builds a fresh instance through create and returns unit directly. The scope
        // must be an kotlinx.coroutines.CoroutineScope, or the cast throws.
        StartedToastCoroutine coroutine = (StartedToastCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The value returned by invokeSuspend is ignored, but an exception thrown by showToastRes
        // still leaves invoke.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the coroutine is resumed with a failure, so no toast appears in that case.
        ResultKt.throwOnFailure(result);
        AndroidExtensionsKt.showToastRes(R.string.movie_upload_started, worker.context);
        return kotlin.Unit.INSTANCE;
    }

    public StartedToastCoroutine(ElreRiaWorker worker, kotlin.coroutines.Continuation continuation) {
        // The arity of 2 matches the scope and continuation arguments of Function2.
        super(2, continuation);
        this.worker = worker;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new StartedToastCoroutine(this.worker, continuation);
    }
}
