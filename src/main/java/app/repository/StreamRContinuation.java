/*
 * Coroutine frame for GroupRepository.fetchPage that saves the repository across suspensions.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StreamRContinuation extends ContinuationImpl {
    public GroupRepository savedRepository;
    public Object result;
    public int label;
    public final GroupRepository repository;

    public StreamRContinuation(GroupRepository groupRepository, Continuation continuation) {
        super(continuation);
        this.repository = groupRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting only the sign bit marks a resume and keeps the label bits; fetchPage gets 0, 0
        // and null instead of its original page arguments.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchPage(0, 0, null, this);
    }
}
