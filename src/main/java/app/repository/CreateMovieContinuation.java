/*
 * Carries createMovie's page, score, flags, count, query and items between suspension points of
 * MovieRepository.createMovie. On resumption, invokeSuspend stores the outcome in result and calls
 * createMovie again with this object as its last argument.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.List;
import kotlin.coroutines.Continuation;

public final class CreateMovieContinuation extends ContinuationImpl {
    /**
     * page is a boxed Integer, so it can be null, unlike the primitive count and score.
     */
    public Integer page;
    public float score;
    public boolean cached;
    public int count;
    public MovieRepository repository;
    public String query;
    public List items;
    public boolean strict;
    public boolean enabled;
    public Object result;
    public int label;
    public final MovieRepository owner;

    public CreateMovieContinuation(MovieRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit set here keeps label negative, so 3 becomes -2147483645.
        label |= Integer.MIN_VALUE;
        return owner.createMovie(null, 0, 0.0f, null, false, false, false, null, null, this);
    }
}
