/*
 * Resumable frame for SongRepository.fetchSong. invokeSuspend records the result and calls
 * fetchSong with null and this object.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchSongContinuation extends ContinuationImpl {
    public final SongRepository outer;
    public Object result;
    public int label;

    public FetchSongContinuation(SongRepository outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    @org.jetbrains.annotations.Nullable
    public final Object invokeSuspend(@org.jetbrains.annotations.NotNull java.lang.Object result) {
        this.result = result;
        // OR with the sign bit flags a resume, and the low bits stay as set.
        this.label |= Integer.MIN_VALUE;
        return outer.fetchSong(null, this);
    }
}
