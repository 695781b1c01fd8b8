/*
 * Suspended state for SingSettingsRepository.syncSingSettingsIfLoggedIn, which takes int, float,
 * reference and float arguments before the continuation. Besides the resumed value it holds a
 * CachedSingSettings source, and invokeSuspend re-enters the method with itself.
 */
package app.repository;

import app.event.CachedSingSettings;

public final class SyncSingSettingsIfLoggedInContinuation extends app.lambda.ContinuationImpl {

    public Object result;
    public int label;
    public SingSettingsRepository savedRepository;
    public String name;
    public CachedSingSettings source;
    public int intValue;
    public float floatValue1;
    public float floatValue2;

    public final SingSettingsRepository repository;

    public SyncSingSettingsIfLoggedInContinuation(final SingSettingsRepository repository, final kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit, so label 2 becomes 0x80000002.
        label |= 0x80000000;
        return repository.syncSingSettingsIfLoggedIn(0, 0.0F, null, 0.0F, this);
    }
}
