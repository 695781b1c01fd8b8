/*
 * Continuation for IotConnector.subscribe. When resumed, it stores the result, sets the sign bit
 * of label and calls subscribe again with a null first argument and itself.
 */
package app.iot;

public final class SessionKeyContinuation extends app.lambda.ContinuationImpl {
    public IotConnector stateHolder;

    /**
     * Not read by the code here; only the owner's subscribe can use it.
     */
    public String key;

    public Object result;

    public int label;

    public final IotConnector owner;

    public SessionKeyContinuation(IotConnector iotConnector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = iotConnector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.subscribe(null, this);
    }
}
