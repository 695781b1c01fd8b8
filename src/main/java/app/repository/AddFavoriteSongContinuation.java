/*
 * Suspended state of SongRepository.addFavoriteSong. When the coroutine library resumes it,
 * invokeSuspend records the outcome in result and calls addFavoriteSong again with this object.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class AddFavoriteSongContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SongRepository owner;

    public AddFavoriteSongContinuation(SongRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in the sign bit makes label negative, so state 1 becomes -2147483647, which
        // differs from any plain state number.
        label |= Integer.MIN_VALUE;
        return owner.addFavoriteSong(0, this);
    }
}
