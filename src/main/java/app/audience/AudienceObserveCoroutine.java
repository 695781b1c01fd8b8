/*
 * A suspend lambda that, once run in a coroutine scope, starts two jobs in that same scope: one
 * collecting cheers and one collecting state for the fragment. invoke builds a fresh instance
 * through create, which records the scope. It then runs invokeSuspend, which launches both jobs
 * and returns at once without waiting for either.
 */
package app.audience;

import app.coroutine.CoroutineLauncher;
import jp.co.oblato.fenleno.live.audience.AudienceFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AudienceObserveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AudienceFragment fragment;
    public Object scope;

    public AudienceObserveCoroutine(AudienceFragment audienceFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = audienceFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call gets its own instance, so the stored scope belongs to that run only.
        AudienceObserveCoroutine audienceObserveCoroutine = (AudienceObserveCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        audienceObserveCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AudienceObserveCoroutine audienceObserveCoroutine = new AudienceObserveCoroutine(this.fragment, continuation);
        // The scope is kept in a field because invokeSuspend receives only the resume value, not
        // the scope.
        audienceObserveCoroutine.scope = obj;
        return audienceObserveCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        AudienceFragment audienceFragment = this.fragment;
        // The two launches are independent siblings, so neither job waits for the other to start
        // or finish.
        CoroutineLauncher.launch(coroutineScope, null, null, (scope, continuation) -> CheerCollectJobKt.cheerCollectJob(audienceFragment, (Continuation) continuation), 3);
        CoroutineLauncher.launch(coroutineScope, null, null, (scope, continuation) -> CollectStateJobKt.collectStateJob(audienceFragment, (Continuation) continuation), 3);
        return Unit.INSTANCE;
    }
}
