/*
 * Suspended state for GroupRepository.createGroup, which takes four references and two booleans
 * before the continuation. Its fields hold three Strings and two booleans, and invokeSuspend
 * re-enters createGroup with itself.
 */
package app.repository;

public final class UploadProgressContinuation extends app.lambda.ContinuationImpl {

    public Object result;
    public GroupRepository session;
    public String url;
    public String title;
    public String description;
    public boolean isDraft;
    public boolean isPublic;
    public int label;

    public final GroupRepository repository;

    public UploadProgressContinuation(final GroupRepository repository, final kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the resume without changing the step bits.
        label |= 0x80000000;
        return repository.createGroup(null, null, null, null, false, false,
                this);
    }
}
