/*
 * Resumable frame for SongRepository.searchSongs. invokeSuspend records the result and re-enters
 * searchSongs with null, null and this object.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchSongsContinuation extends ContinuationImpl {
    public final SongRepository outer;
    public Object result;
    public int label;

    public SearchSongsContinuation(SongRepository outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    /**
     * A query string slot that this class never reads or writes.
     */
    public String query;

    @Override
    @org.jetbrains.annotations.Nullable
    public final Object invokeSuspend(@org.jetbrains.annotations.NotNull java.lang.Object result) {
        this.result = result;
        // The sign bit marks a resume.
        this.label |= Integer.MIN_VALUE;
        return outer.searchSongs(null, null, this);
    }
}
