/*
 * Suspend frame for the static DialogRequestDuetBinding.execute. On resume it stores the outcome
 * in result, sets the sign bit of flags, then re-enters execute. The public fields from cursor to
 * session are mutable slots that the constructor leaves unset.
 */
package app.state2;

import continuation.Resumable;

import core.CoreTask;
import app.core.Module;

import coroutine.SuspendFrame;

import request.ImageLoadRequest;
import request.ImageOptions;

import state.EditGroupUiState;

public final class LoadContinuation extends SuspendFrame {

    public ImageOptions cursor;

    public int index;

    public Object input;

    public DialogRequestDuetBinding binding;

    public Module holder;

    public CoreTask resource;

    public ImageLoadRequest pending;

    public EditGroupUiState session;

    public Object result;

    public int flags;

    public final /* synthetic */ DialogRequestDuetBinding owner;

    public LoadContinuation(DialogRequestDuetBinding owner, Resumable completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        result = outcome;
        // 再開済みの印として最上位ビットを立てる
        flags |= Integer.MIN_VALUE;
        // Because execute is static, owner is passed explicitly as its first argument; the six
        // middle arguments are null and this frame comes last as the continuation.
        return DialogRequestDuetBinding.execute(owner, null, null, null, null, null, null, this);
    }
}
