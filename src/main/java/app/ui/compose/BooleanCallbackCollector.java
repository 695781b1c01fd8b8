/*
 * Flow collector that runs its stored no-argument action once for each emitted value and returns
 * Unit without suspending. The value is cast to Boolean but otherwise ignored, and every kind
 * takes the same path.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import flow.FlowCollector;
import kotlin.jvm.functions.Function0;

public final class BooleanCallbackCollector implements FlowCollector {
    public final int kind;
    public final Function0 action;

    public BooleanCallbackCollector(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    /**
     * Neither the flag nor the continuation is read; only the action runs.
     */
    public final Object invokeAction(boolean value, Continuation continuation) {
        Object unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return unit;

            case 1:
                this.action.invoke();
                return unit;

            default:
                this.action.invoke();
                return unit;
        }
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Object dispatch = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // A null or non-Boolean emission fails in this cast or in unboxing before the
                // action runs.
                invokeAction(((Boolean) value).booleanValue(), (Continuation) continuation);
                return dispatch;

            case 1:
                invokeAction(((Boolean) value).booleanValue(), (Continuation) continuation);
                return dispatch;

            default:
                invokeAction(((Boolean) value).booleanValue(), (Continuation) continuation);
                return dispatch;
        }
    }
}
