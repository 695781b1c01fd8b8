/*
 * Coroutine frame for GroupRepository.updateRange that holds only the awaited result and the
 * label.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StreamWContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final GroupRepository repository;

    public StreamWContinuation(GroupRepository groupRepository, Continuation continuation) {
        super(continuation);
        this.repository = groupRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume while the lower bits keep the resume point; updateRange gets
        // 0, 0 and null.
        this.label |= Integer.MIN_VALUE;
        return this.repository.updateRange(0, 0, null, this);
    }
}
