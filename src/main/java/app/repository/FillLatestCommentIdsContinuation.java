/*
 * Stores the previous and current PagingResponse while MovieRepository.fillLatestCommentIds is
 * suspended. invokeSuspend records the resumed outcome and re-enters fillLatestCommentIds with
 * this object, which still carries label.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import jp.co.oblato.fenleno.data.entity.response.PagingResponse;
import kotlin.coroutines.Continuation;

public final class FillLatestCommentIdsContinuation extends ContinuationImpl {
    public PagingResponse previousResponse;
    public PagingResponse pagingResponse;
    public Object result;
    public int label;
    public final MovieRepository owner;

    public FillLatestCommentIdsContinuation(MovieRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit on label, so state 1 becomes -2147483647.
        label |= Integer.MIN_VALUE;
        return owner.fillLatestCommentIds(null, this);
    }
}
