/*
 * Keeps the items List, an Iterator whose position survives each suspension, and the repository
 * while MovieRepository.syncMovies is suspended. invokeSuspend stores the outcome and calls
 * syncMovies again with only this continuation.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.Continuation;

public final class SyncMoviesContinuation extends ContinuationImpl {
    public Iterator iterator;
    public MovieRepository repository;
    public List items;
    public Object result;
    public int label;
    public final MovieRepository owner;

    public SyncMoviesContinuation(MovieRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit, so label 1 becomes -2147483647.
        label |= Integer.MIN_VALUE;
        return owner.syncMovies(this);
    }
}
