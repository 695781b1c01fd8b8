/*
 * Coroutine frame for FollowRepository.updateFollow that saves two untyped values across
 * suspensions.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PairRepoContinuation extends ContinuationImpl {
    public Object savedFirst;
    public Object savedSecond;
    public Object result;
    public int label;
    public final FollowRepository repository;

    public PairRepoContinuation(FollowRepository followRepository, Continuation continuation) {
        super(continuation);
        this.repository = followRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting only the sign bit marks a resume and keeps the label; updateFollow is re-entered
        // with null and false, so the real inputs live in savedFirst and savedSecond.
        this.label |= Integer.MIN_VALUE;
        return this.repository.updateFollow(null, false, this);
    }
}
