/*
 * Continuation for SingEventCollector.handleEvent: on resume it stores the result, marks state and
 * calls handleEvent again with itself.
 */
package app.live.broadcaster;

import jp.co.oblato.fenleno.live.broadcaster.BroadcasterViewModel;

import kotlin.coroutines.Continuation;
import app.lambda.ContinuationImpl;

public final class ViewModelContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final SingEventCollector owner;
    public SingEventCollector delegate;
    public BroadcasterViewModel viewModel;

    public ViewModelContinuation(SingEventCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of state, then calls handleEvent with a null event and this
        // continuation and returns whatever it returns.
        state |= Integer.MIN_VALUE;
        return owner.handleEvent(null, this);
    }
}
