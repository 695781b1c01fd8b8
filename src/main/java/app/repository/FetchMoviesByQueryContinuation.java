/*
 * Resumable frame for MovieRepository.fetchMoviesByQuery, which takes an object and a boolean
 * before the continuation. Resuming stores the result and re-enters it with null, false and this
 * object.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchMoviesByQueryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MovieRepository outer;
    public MovieRepository repo;

    public FetchMoviesByQueryContinuation(MovieRepository outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    @org.jetbrains.annotations.Nullable
    public final Object invokeSuspend(@org.jetbrains.annotations.NotNull java.lang.Object result) {
        this.result = result;
        // The sign bit flags a resume, and the lower bits stay unchanged.
        this.label |= Integer.MIN_VALUE;
        return outer.fetchMoviesByQuery(null, false, this);
    }
}
