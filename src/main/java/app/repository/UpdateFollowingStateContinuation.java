/*
 * Suspended state for FollowRepository.updateFollowingState; alongside the resumed value it
 * exposes a Profile field, and invokeSuspend re-enters updateFollowingState with itself.
 */
package app.repository;

import jp.co.oblato.fenleno.data.entity.response.Profile;

public final class UpdateFollowingStateContinuation extends app.lambda.ContinuationImpl {

    public Profile profile;
    public Object result;
    public int label;

    public final FollowRepository repository;

    public UpdateFollowingStateContinuation(final FollowRepository repository, final kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the resume; the low bits keep the step number.
        label |= 0x80000000;
        return repository.updateFollowingState(null, this);
    }
}
