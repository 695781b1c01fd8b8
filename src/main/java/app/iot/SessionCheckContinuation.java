/*
 * Continuation for IotConnector.loadEndpointAndConnect. When resumed, it saves the result, sets
 * the sign bit of label and calls that method again with itself.
 */
package app.iot;

public final class SessionCheckContinuation extends app.lambda.ContinuationImpl {
    public IotConnector stateHolder;
    public Object result;
    public int label;
    public final IotConnector owner;

    public SessionCheckContinuation(IotConnector receiver, kotlin.coroutines.Continuation completion) {
        super(completion);
        owner = receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set on top of the existing label value, so the lower bits are kept.
        this.label |= Integer.MIN_VALUE;
        return owner.loadEndpointAndConnect(this);
    }
}
