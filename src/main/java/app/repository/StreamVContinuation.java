/*
 * Coroutine frame for GroupRepository.updateById that holds only the awaited result and the label.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StreamVContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final GroupRepository repository;

    public StreamVContinuation(GroupRepository groupRepository, Continuation continuation) {
        super(continuation);
        this.repository = groupRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume while the lower bits keep the resume point; updateById gets
        // 0 and null.
        this.label |= Integer.MIN_VALUE;
        return this.repository.updateById(0, null, this);
    }
}
