/*
 * Suspend lambda that, run in a CoroutineScope, launches CollectStateContinuation and
 * CollectCommentsContinuation for the same LiveMovieFragment. invoke builds a fresh instance bound
 * to the scope through create and runs it, so each call gets its own state. The body never
 * suspends and returns once both launches are made.
 */
package movie.ui;

import app.coroutine.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.lambda.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class MovieInitSuspendFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LiveMovieFragment movieFragment;
    public Object scope;

    public MovieInitSuspendFunction(LiveMovieFragment liveMovieFragment, Continuation continuation) {
        super(2, continuation);
        this.movieFragment = liveMovieFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MovieInitSuspendFunction movieInitSuspendFunction = new MovieInitSuspendFunction(this.movieFragment, continuation);
        // The scope argument is kept so that invokeSuspend can launch into it.
        movieInitSuspendFunction.scope = obj;
        return movieInitSuspendFunction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if this coroutine was resumed with a failure rather than a value.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        CoroutineLauncher.launch(coroutineScope, null, null, new CollectStateContinuation(this.movieFragment, null), 3);
        CoroutineLauncher.launch(coroutineScope, null, null, new CollectCommentsContinuation(this.movieFragment, null), 3);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MovieInitSuspendFunction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
