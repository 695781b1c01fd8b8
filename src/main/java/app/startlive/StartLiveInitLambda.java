/*
 * Coroutine body that, when started in a scope, launches two child coroutines in that scope for
 * the live-start activity: one running EditEventSlotContent and one running
 * ViewModelActionLambda2. It returns at once without waiting for them, so the two run side by
 * side.
 */
package app.startlive;

import app.coroutine.CoroutineLauncher;
import app.results.ResultChecks;

import jp.co.oblato.fenleno.live.broadcaster.startlive.screens.StartLiveActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class StartLiveInitLambda extends SuspendLambda implements Function2 {
    public Object L$0;

    public final StartLiveActivity activity;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh instance through create, so the scope is stored in L$0, then runs
        // it with Unit as the resume value.
        StartLiveInitLambda startLiveInitLambda = (StartLiveInitLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        startLiveInitLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value is checked first, and a failure result is rethrown before either child
        // is launched.
        ResultChecks.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        StartLiveActivity startLiveActivity = this.activity;
        CoroutineLauncher.launch(coroutineScope, null, null, new EditEventSlotContent(startLiveActivity, null), 3);
        CoroutineLauncher.launch(coroutineScope, null, null, new ViewModelActionLambda2(startLiveActivity, null), 3);
        return Unit.INSTANCE;
    }

    public StartLiveInitLambda(StartLiveActivity startLiveActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = startLiveActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StartLiveInitLambda startLiveInitLambda = new StartLiveInitLambda(this.activity, continuation);
        // L$0 holds the scope passed to create, which invokeSuspend reads back to launch the
        // children.
        startLiveInitLambda.L$0 = obj;
        return startLiveInitLambda;
    }
}
