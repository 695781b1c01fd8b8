/*
 * Resumes SingStateCollector.handleState. invokeSuspend stores the result it was handed, sets the
 * sign bit of label while keeping its lower bits, and then calls handleState again with this
 * object and a null first argument.
 */
package app.sing;

import jp.co.oblato.fenleno.sing.SingViewModel;

public final class SingContinuation extends app.lambda.ContinuationImpl {
    // Values kept across suspension points
    public SingStateCollector collector;
    public SingViewModel viewModel;
    public int label;
    public Object result;
    public final SingStateCollector loader;

    public SingContinuation(final SingStateCollector singStateCollector, final kotlin.coroutines.Continuation completion) {
        super(completion);
        this.loader = singStateCollector;
    }

    @Override
    public Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.loader.handleState(null, this);
    }
}
