/*
 * Suspended state for EventRepository.updateEvent, which takes an int and twelve references before
 * the continuation; invokeSuspend stores the resumed value in result, flags a resume in label and
 * re-enters updateEvent with itself.
 */
package app.repository;

import java.util.List;

/**
 * Boxed Long, Integer and Boolean fields can hold null, unlike the primitives in
 * CreateEventContinuation; only result and label change on resume.
 */
public final class UpdateEventContinuation extends app.lambda.ContinuationImpl {

    public Object result;
    public int label;
    public EventRepository savedRepository;
    public String stringA;
    public String stringB;
    public String stringC;
    public String stringD;
    public Long longValue1;
    /**
     * intValue stays a primitive int, unlike the boxed fields around it.
     */
    public int intValue;
    public Long longValue2;
    public Integer integerValue;
    public Boolean booleanValue;
    public List listValue;
    public Boolean booleanValue2;
    public Long longValue3;

    public final EventRepository repository;

    public UpdateEventContinuation(final EventRepository repository, final kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in the sign bit keeps the step, so label 3 becomes 0x80000003, which reads as
        // -2147483645.
        label |= 0x80000000;
        return repository.updateEvent(0, null, null, null, null,
                null, null, null, null, null, null, null, null, this);
    }
}
