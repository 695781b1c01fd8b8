/*
 * Keeps an Iterator and the repository across suspensions of MovieRepository.resumePendingUploads,
 * so the iterator's position survives each resumption. invokeSuspend stores the outcome and calls
 * resumePendingUploads again with only this continuation.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.Iterator;
import kotlin.coroutines.Continuation;

public final class ResumePendingUploadsContinuation extends ContinuationImpl {
    public Iterator iterator;
    public MovieRepository repository;
    public Object result;
    public int label;
    public final MovieRepository owner;

    public ResumePendingUploadsContinuation(MovieRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit, so label 1 becomes -2147483647.
        label |= Integer.MIN_VALUE;
        return owner.resumePendingUploads(this);
    }
}
