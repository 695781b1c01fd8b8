/*
 * Coroutine body that, once started in a scope, launches two child coroutines there for the
 * profile fragment: a NotificationBadgeJob and a SettingsStateCollector. It does not suspend
 * itself and returns Unit right after both launches.
 */
package app.epoxy;

import app.coroutine.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.lambda.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class ProfileLaunchLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The CoroutineScope this instance runs in, set by create before invokeSuspend reads it.
     */
    public Object scope;
    public final ProfileFragment fragment;

    public ProfileLaunchLambda(ProfileFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ProfileLaunchLambda lambda = new ProfileLaunchLambda(fragment, continuation);
        lambda.scope = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ProfileLaunchLambda lambda = (ProfileLaunchLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failed result, before anything is launched.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        CoroutineLauncher.launch(coroutineScope, null, null, new NotificationBadgeJob(this.fragment, null), 3);
        CoroutineLauncher.launch(coroutineScope, null, null, new SettingsStateCollector(this.fragment, null), 3);
        return Unit.INSTANCE;
    }
}
