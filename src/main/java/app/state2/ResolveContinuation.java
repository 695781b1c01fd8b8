/*
 * Suspend frame for DialogRequestDuetBinding.resolve. On resume it keeps the outcome in result,
 * sets the sign bit of flags, and re-enters owner.resolve with a null argument and itself.
 */
package app.state2;

import continuation.Resumable;

import coroutine.SuspendFrame;

public final class ResolveContinuation extends SuspendFrame {

    public DialogRequestDuetBinding binding;

    public BaseCheerDialogFragment fragment;

    public Object result;

    public int flags;

    public final /* synthetic */ DialogRequestDuetBinding owner;

    public ResolveContinuation(DialogRequestDuetBinding owner, Resumable completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        result = outcome;
        // 再開済みの印として最上位ビットを立てる
        flags |= Integer.MIN_VALUE;
        return owner.resolve(null, this);
    }
}
