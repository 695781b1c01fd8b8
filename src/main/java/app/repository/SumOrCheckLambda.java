package app.repository;

import app.notification2.NotificationUiState;

// Variant 0 sums the two counts; any other variant maps them to a NotificationUiState.
public final class SumOrCheckLambda extends rg.i_2 implements wg.f_2 {

    public final int arity;
    public int first;
    public int second;

    /**
     * A fresh instance per call keeps first and second from being shared between invocations; it
     * runs at once with unit.
     */
    public final Object create(int first, int second, final pg.e_2 completion) {
        lg.x_2 unit = lg.x_2.a;
        // The branches differ only in the variant passed on, so the new instance keeps this one's
        // behaviour.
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
                // Both arguments must be Number instances: anything else throws
                // ClassCastException, and null throws NullPointerException when unboxed.
                return create(((Number) (object)).intValue(),
                        ((Number) (object1)).intValue(), (pg.e_2) (continuation));
            }
            default: {
                return create(((Number) (object)).intValue(),
                        ((Number) (object1)).intValue(), (pg.e_2) (continuation));
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object object;
        switch (arity) {
            case 0: {
                qg.a_2 suspendState = qg.a_2.COROUTINE_SUSPENDED;
                s4.e_2.X(result);
                int first = this.first;
                int second = this.second;
                // Plain int addition: 3 and 4 give 7, and sums past Integer.MAX_VALUE wrap to
                // negative.
                object = Integer.valueOf(first + second);
                return object;
            }
            default: {
                qg.a_2 suspendState = qg.a_2.COROUTINE_SUSPENDED;
                s4.e_2.X(result);
                int first = this.first;
                int second = this.second;
                // Each flag is true only for a strictly positive count: (0, 5) gives false then
                // true, and negative counts give false.
                object = new NotificationUiState(first > 0, second > 0);
                return object;
            }
        }
    }

    public SumOrCheckLambda(final int arity, final pg.e_2 continuation) {
        super(3, continuation);
        this.arity = arity;
    }
}
