/*
 * Coroutine frame for SingSettingsRepository.fetchById that saves the repository and an integer id
 * across suspensions.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class KeyedRepoContinuation extends ContinuationImpl {

    public SingSettingsRepository savedRepository;

    public int savedId;

    public Object result;

    public int label;

    public final SingSettingsRepository repository;

    public KeyedRepoContinuation(SingSettingsRepository singSettingsRepository, Continuation continuation) {
        super(continuation);
        this.repository = singSettingsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting only the sign bit marks a resume and keeps the label bits; fetchById receives 0
        // as its id, so the real id must come from savedId.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchById(0, this);
    }
}
