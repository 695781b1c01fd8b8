package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Saved state for deleteMovie; only the resumed value and step are kept.
 */
public final class DeleteMovieContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MovieRepository owner;

    public DeleteMovieContinuation(MovieRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume of this frame.
        label |= Integer.MIN_VALUE;
        return owner.deleteMovie(0, this);
    }
}
