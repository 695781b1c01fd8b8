/*
 * Coroutine frame for MovieRepository.fetchAllPages that saves the last paging response across
 * suspensions.
 */
package app.repository;

import jp.co.oblato.fenleno.data.entity.response.PagingResponse;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PagingRepoContinuation extends ContinuationImpl {

    public PagingResponse savedResponse;

    public Object result;

    public int label;

    public final MovieRepository repository;

    public PagingRepoContinuation(MovieRepository movieRepository, Continuation continuation) {
        super(continuation);
        this.repository = movieRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting only the sign bit marks a resume while keeping the label bits; the call passes
        // null, so any progress so far is held in savedResponse.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchAllPages(null, this);
    }
}
