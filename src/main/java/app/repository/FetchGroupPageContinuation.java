/*
 * Resumable frame for GroupRepository.fetchGroupPage. Resuming stores the result and re-enters
 * fetchGroupPage with null and this object.
 */
package app.repository;

import jp.co.oblato.fenleno.data.entity.response.PagingResponse;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchGroupPageContinuation extends ContinuationImpl {
    public final GroupRepository outer;
    public Object result;
    public int label;

    public FetchGroupPageContinuation(GroupRepository outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    /**
     * Typed as a paging response, but never read or written within this class.
     */
    public PagingResponse response;

    @Override
    @org.jetbrains.annotations.Nullable
    public final Object invokeSuspend(@org.jetbrains.annotations.NotNull java.lang.Object result) {
        this.result = result;
        // The sign bit marks the re-entry as a resume.
        this.label |= Integer.MIN_VALUE;
        return outer.fetchGroupPage(null, this);
    }
}
