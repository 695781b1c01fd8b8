/*
 * A two-argument suspend lambda over int counts that finishes without suspending. invoke unboxes
 * both Numbers, create builds a fresh instance of the same variant holding the counts, and
 * invokeSuspend computes the answer at once; the arity field is the only thing that carries the
 * variant from the factory to the body.
 */
package app.repository;

import app.notification2.NotificationUiState;
import kotlin.ResultKt;

// Variant 0 sums the two counts; any other variant maps them to a NotificationUiState.
public final class SumOrCheckLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {

    /**
     * Fixed by the constructor; super always receives 3, so this field is independent of the arity
     * given to SuspendLambda.
     */
    public final int arity;
    public int first;
    public int second;

    /**
     * Both branches copy the counts into a new instance and run it straight away with Unit,
     * differing only in the variant they pass; create(2, 3, c) on variant 0 yields 5.
     */
    public final Object create(int first, int second, final kotlin.coroutines.Continuation completion) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (arity) {
            case 0: {
                SumOrCheckLambda function = new SumOrCheckLambda(0, completion);
                function.first = first;
                function.second = second;
                return function.invokeSuspend(unit);
            }
            default: {
                SumOrCheckLambda function = new SumOrCheckLambda(1, completion);
                function.first = first;
                function.second = second;
                return function.invokeSuspend(unit);
            }
        }
    }

    @Override
    public final Object invoke(Object object, Object object1, Object continuation) {
        switch (arity) {
            case 0: {
                return create(((Number) (object)).intValue(),
                        ((Number) (object1)).intValue(), (kotlin.coroutines.Continuation) (continuation));
            }
            default: {
                return create(((Number) (object)).intValue(),
                        ((Number) (object1)).intValue(), (kotlin.coroutines.Continuation) (continuation));
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object object;
        switch (arity) {
            case 0: {
                kotlin.coroutines.intrinsics.CoroutineSingletons suspendState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed Result passed in is rethrown before any arithmetic.
                ResultKt.throwOnFailure(result);
                int first = this.first;
                int second = this.second;
                // Plain int addition, so sums past Integer.MAX_VALUE wrap to negative values.
                object = Integer.valueOf(first + second);
                return object;
            }
            default: {
                kotlin.coroutines.intrinsics.CoroutineSingletons suspendState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                int first = this.first;
                int second = this.second;
                // Each flag is true only for a strictly positive count, so (0, 4) gives false then
                // true.
                object = new NotificationUiState(first > 0, second > 0);
                return object;
            }
        }
    }

    public SumOrCheckLambda(final int arity, final kotlin.coroutines.Continuation continuation) {
        super(3, continuation);
        this.arity = arity;
    }
}
