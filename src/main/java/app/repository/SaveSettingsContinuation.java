/*
 * Suspended state for SingSettingsRepository.saveSettings, called with int, int, float, reference
 * and float arguments before the continuation; invokeSuspend stores the resumed value and
 * re-enters saveSettings with itself.
 */
package app.repository;

public final class SaveSettingsContinuation extends app.lambda.ContinuationImpl {

    public Object result;
    public int label;
    /**
     * A SingSettingsRepository reference separate from the final repository field that the call
     * uses.
     */
    public SingSettingsRepository session;
    public String name;
    public int intValue1;
    public int intValue2;
    public int intValue3;
    public float floatValue1;
    public float floatValue2;
    public float floatValue3;

    public final SingSettingsRepository repository;

    public SaveSettingsContinuation(final SingSettingsRepository repository, final kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return repository.saveSettings(0, 0, 0.0F, null,
                0.0F, this);
    }
}
