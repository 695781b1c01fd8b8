/*
 * A three-argument suspend lambda that turns a ProgressSnapshot and an int into a new
 * ProgressSnapshot. invoke copies both arguments into a fresh instance, and invokeSuspend builds
 * the result without suspending.
 */
package app.audience;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class CheerCreateCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public ProgressSnapshot cheer;
    public int timestamp;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ProgressSnapshot progressSnapshot = (ProgressSnapshot) obj;
        // The second argument arrives as a boxed Number and is unboxed here.
        int intValue = ((Number) obj2).intValue();
        CheerCreateCoroutine cheerCreateCoroutine = new CheerCreateCoroutine((Continuation) obj3);
        cheerCreateCoroutine.cheer = progressSnapshot;
        cheerCreateCoroutine.timestamp = intValue;
        return cheerCreateCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ProgressSnapshot progressSnapshot = this.cheer;
        int i = this.timestamp;
        // Replaces the first value with the incoming int and the third with the current wall-clock
        // time. Position and elapsedMillis are copied unchanged from the given snapshot.
        return new ProgressSnapshot(i, progressSnapshot.position, System.currentTimeMillis(), progressSnapshot.elapsedMillis);
    }

    public CheerCreateCoroutine(Continuation continuation) {
        super(3, continuation);
    }
}
