/*
 * Suspended state for GroupRepository.updateComment, which takes two ints and a reference before
 * the continuation; invokeSuspend stores the resumed value and re-enters the method.
 */
package app.repository;

public final class UpdateCommentContinuation extends app.lambda.ContinuationImpl {

    public Object result;
    public int label;

    public final GroupRepository repository;

    public UpdateCommentContinuation(final GroupRepository repository, final kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Puts the resume flag in bit 31 and keeps the step bits.
        label |= 0x80000000;
        return repository.updateComment(0, 0, null, this);
    }
}
