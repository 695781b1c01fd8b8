/*
 * Suspended state for LiveRepository.excludeBlockedLives; it also exposes a PagingResponse field,
 * and invokeSuspend calls excludeBlockedLives again with itself.
 */
package app.repository;

import jp.co.oblato.fenleno.data.entity.response.PagingResponse;

public final class ExcludeBlockedLivesContinuation extends app.lambda.ContinuationImpl {

    public PagingResponse response;
    public Object result;
    public int label;

    public final LiveRepository repository;

    public ExcludeBlockedLivesContinuation(final LiveRepository repository, final kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, while the step number stays in the low bits.
        label |= 0x80000000;
        return repository.excludeBlockedLives(null, this);
    }
}
