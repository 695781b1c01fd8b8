/*
 * Suspended state for GroupRepository.updateGroupIcon, which takes an int and a reference before
 * the continuation; resuming stores the value and calls the method again.
 */
package app.repository;

public final class UpdateGroupIconContinuation extends app.lambda.ContinuationImpl {

    public GroupRepository session;
    public int index;
    public Object result;
    public int label;

    public final GroupRepository repository;

    public UpdateGroupIconContinuation(final GroupRepository repository, final kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets bit 31, so 1 becomes 0x80000001.
        label |= 0x80000000;
        return repository.updateGroupIcon(0, null, this);
    }
}
