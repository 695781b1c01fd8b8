/*
 * Suspend frame for owner.invoke. On resume it stores the outcome in result, sets the sign bit of
 * flags, then calls owner.invoke again with a null first argument and this frame as the
 * continuation.
 */
package app.state2;

import continuation.Resumable;

import coroutine.SuspendFrame;

public final class InvokeContinuation extends SuspendFrame {

    public BaseCheerDialogFragment stage;

    public CameraIdHolder pending;

    public Object result;

    public int flags;

    public final BaseCheerDialogFragment owner;

    public InvokeContinuation(BaseCheerDialogFragment owner, Resumable completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        result = outcome;
        // 再開済みの印として最上位ビットを立てる
        flags |= Integer.MIN_VALUE;
        return owner.invoke(null, this);
    }
}
