/*
 * Suspended state for AccountRepository.getStatistics; invokeSuspend keeps the resumed value and
 * calls getStatistics again with itself.
 */
package app.repository;

public final class GetStatisticsContinuation extends app.lambda.ContinuationImpl {

    public Object result;
    public int label;

    public final AccountRepository repository;

    public GetStatisticsContinuation(final AccountRepository repository, final kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting bit 31 marks a resume and keeps the step number intact.
        label |= 0x80000000;
        return repository.getStatistics(null, null, this);
    }
}
