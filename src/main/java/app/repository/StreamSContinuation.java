/*
 * Coroutine frame for GroupRepository.fetchByKey that saves the repository across suspensions.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StreamSContinuation extends ContinuationImpl {

    public GroupRepository savedRepository;

    public Object result;

    public int label;

    public final GroupRepository repository;

    public StreamSContinuation(GroupRepository groupRepository, Continuation continuation) {
        super(continuation);
        this.repository = groupRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting only the sign bit marks a resume and keeps the label; fetchByKey is re-entered
        // with a null key and this frame.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchByKey(null, this);
    }
}
