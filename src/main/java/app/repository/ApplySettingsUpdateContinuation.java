/*
 * Suspended state for SingSettingsRepository.applySettingsUpdate: invokeSuspend stores the value
 * the awaited call resumed with, sets the resume flag in label and re-enters applySettingsUpdate,
 * passing itself.
 */
package app.repository;

public final class ApplySettingsUpdateContinuation extends app.lambda.ContinuationImpl {

    public SingSettingsRepository session;
    public Float volume;
    public Object result;
    public Object result2;
    public Object result3;
    public Object result4;
    public int label;
    
    public final SingSettingsRepository repository;

    public ApplySettingsUpdateContinuation(final SingSettingsRepository repository, final kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resumed value goes into result; result2 through result4 keep their earlier contents.
        this.result = result;
        // ORing in the sign bit keeps the low step bits, so a label of 2 becomes 0x80000002.
        label |= 0x80000000;
        return repository.applySettingsUpdate(null, null, null, null, null, this);
    }
}
