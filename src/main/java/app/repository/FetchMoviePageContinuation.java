/*
 * Resumable frame for MovieRepository.fetchMoviePage. Resuming records the result and calls
 * fetchMoviePage with null and this object.
 */
package app.repository;

import jp.co.oblato.fenleno.data.entity.response.PagingResponse;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchMoviePageContinuation extends ContinuationImpl {
    public final MovieRepository outer;
    public Object result;
    public int label;

    public FetchMoviePageContinuation(MovieRepository outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    /**
     * A paging response slot that this class neither reads nor writes.
     */
    public PagingResponse response;

    @Override
    @org.jetbrains.annotations.Nullable
    public final Object invokeSuspend(@org.jetbrains.annotations.NotNull java.lang.Object result) {
        this.result = result;
        // The sign bit marks a resume while the low bits keep the resume point.
        this.label |= Integer.MIN_VALUE;
        return outer.fetchMoviePage(null, this);
    }
}
