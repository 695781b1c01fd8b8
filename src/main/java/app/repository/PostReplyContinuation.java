/*
 * Holds key across suspension of MovieRepository.postReply. invokeSuspend records the resumed
 * outcome in result and re-enters postReply with this continuation.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class PostReplyContinuation extends ContinuationImpl {
    public String key;
    public Object result;
    public int label;
    public final MovieRepository owner;

    public PostReplyContinuation(MovieRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit on label, so state 1 reads -2147483647.
        label |= Integer.MIN_VALUE;
        return owner.postReply(0, null, this);
    }
}
