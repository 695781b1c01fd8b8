/*
 * Suspended state for SingSettingsRepository.saveAndSyncSingSettings, which takes int, float,
 * boolean, int, float, reference and float arguments before the continuation. The fields hold
 * values of the same kinds, and invokeSuspend re-enters the method with itself.
 */
package app.repository;

public final class SaveAndSyncSingSettingsContinuation extends app.lambda.ContinuationImpl {

    public Object result;
    public int label;
    public SingSettingsRepository savedRepository;
    public String name;
    public int intValue1;
    public float floatValue1;
    public int intValue2;
    public float floatValue2;
    public float floatValue3;
    public boolean booleanValue;

    public final SingSettingsRepository repository;

    public SaveAndSyncSingSettingsContinuation(final SingSettingsRepository repository, final kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Adds the resume flag, so 1 becomes 0x80000001.
        label |= 0x80000000;
        return repository.saveAndSyncSingSettings(0, 0.0F, false, 0,
                0.0F, null, 0.0F, this);
    }
}
