/*
 * Suspension state for MovieRepository.deleteLocalFiles, holding one CachedMovie in queue.
 * invokeSuspend saves the resumed outcome and re-enters deleteLocalFiles with this continuation.
 */
package app.repository;

import app.event.CachedMovie;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class DeleteLocalFilesContinuation extends ContinuationImpl {
    public CachedMovie queue;
    public Object result;
    public int label;
    public final MovieRepository owner;

    public DeleteLocalFilesContinuation(MovieRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE makes label negative, so state 1 becomes -2147483647.
        label |= Integer.MIN_VALUE;
        return owner.deleteLocalFiles(null, this);
    }
}
