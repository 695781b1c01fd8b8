/*
 * Suspended state for AccountRepository.getCoinAmount; resuming stores the value in result, leaves
 * savedResult as it was and calls getCoinAmount with itself.
 */
package app.repository;

public final class GetCoinAmountContinuation extends app.lambda.ContinuationImpl {

    public Object result;
    public Object savedResult;
    public int label;

    public final AccountRepository repository;

    public GetCoinAmountContinuation(final AccountRepository repository, final kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets bit 31, so label 2 becomes 0x80000002.
        label |= 0x80000000;
        return repository.getCoinAmount(this);
    }
}
