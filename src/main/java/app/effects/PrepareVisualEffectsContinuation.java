/*
 * Resumption record for the worker's suspending doWork: it keeps the last result and a state
 * label, and invokeSuspend re-enters doWork with itself.
 */
package app.effects;

import jp.co.oblato.fenleno.core.service.worker.PrepareVisualEffectsWorker;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PrepareVisualEffectsContinuation extends ContinuationImpl {
    public final PrepareVisualEffectsWorker worker;
    public Object result;
    public int label;

    public PrepareVisualEffectsContinuation(PrepareVisualEffectsWorker worker, Continuation continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Setting the sign bit marks this call as a resumption, so doWork continues from the saved
        // label instead of starting over.
        label |= Integer.MIN_VALUE;
        return worker.doWork(this);
    }
}
