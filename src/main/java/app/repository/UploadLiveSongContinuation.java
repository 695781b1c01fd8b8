/*
 * Resumable frame for LiveRepository.uploadLiveSong, which takes an int and an object before the
 * continuation. Resuming stores the result and calls it with 0, null and itself.
 */
package app.repository;

import app.event.CachedSong;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UploadLiveSongContinuation extends ContinuationImpl {
    public final LiveRepository outer;
    public Object result;
    public int label;

    public UploadLiveSongContinuation(LiveRepository outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    /**
     * A cached-song slot, an untyped slot and a counter, none of them written here.
     */
    public CachedSong task;
    public Object savedValue;
    public int step;

    @Override
    @org.jetbrains.annotations.Nullable
    public final Object invokeSuspend(@org.jetbrains.annotations.NotNull java.lang.Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return outer.uploadLiveSong(0, null, this);
    }
}
