/*
 * Suspended state for EventRepository.createEvent, which takes twelve arguments before the
 * continuation. The String, int, boolean, List and long fields are available to createEvent when
 * it is resumed. invokeSuspend records the resumed value, flags the resume and re-enters
 * createEvent with itself.
 */
package app.repository;

import java.util.List;

/**
 * Field types line up with createEvent's parameters. These primitives cannot hold null, unlike the
 * boxed fields in UpdateEventContinuation.
 */
public final class CreateEventContinuation extends app.lambda.ContinuationImpl {

    public Object result;
    public EventRepository savedRepository;
    public String stringA;
    public String stringD;
    public String stringC;
    public String stringB;
    public int intValue;
    public boolean booleanValue;
    public List listValue;
    public long longValue1;
    public long longValue2;
    public long longValue3;
    public boolean booleanValue2;
    public int label;

    public final EventRepository repository;

    public CreateEventContinuation(final EventRepository repository, final kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in the sign bit keeps the step, so label 3 becomes 0x80000003, which reads as
        // -2147483645.
        label |= 0x80000000;
        return repository.createEvent(null, null, null, null, null, 0, false,
                0L, 0L, 0L, false, null, this);
    }
}
