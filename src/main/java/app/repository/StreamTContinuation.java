/*
 * Coroutine frame for GroupRepository.fetchById that holds only the awaited result and the label.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StreamTContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final GroupRepository repository;

    public StreamTContinuation(GroupRepository groupRepository, Continuation continuation) {
        super(continuation);
        this.repository = groupRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume while the lower bits keep the resume point; fetchById gets 0
        // and null.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchById(0, null, this);
    }
}
