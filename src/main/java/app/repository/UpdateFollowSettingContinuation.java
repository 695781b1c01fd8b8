/*
 * Resumable frame for FollowRepository.updateFollowSetting, which takes an object and a boolean
 * before the continuation. Resuming records the result and calls it with null, false and this
 * object.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateFollowSettingContinuation extends ContinuationImpl {
    public final FollowRepository outer;
    public Object result;
    public int label;

    public UpdateFollowSettingContinuation(FollowRepository outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    /**
     * A boolean slot and a repository slot, neither of them used here.
     */
    public boolean flag;
    public FollowRepository repo;

    @Override
    @org.jetbrains.annotations.Nullable
    public final Object invokeSuspend(@org.jetbrains.annotations.NotNull java.lang.Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return outer.updateFollowSetting(null, false, this);
    }
}
