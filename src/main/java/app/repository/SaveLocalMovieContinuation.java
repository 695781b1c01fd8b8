/*
 * Suspension state for MovieRepository.saveLocalMovieFromSong, keeping one CachedMovie in queue.
 * invokeSuspend saves the resumed outcome and calls saveLocalMovieFromSong again with this object
 * last.
 */
package app.repository;

import app.event.CachedMovie;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SaveLocalMovieContinuation extends ContinuationImpl {
    public CachedMovie queue;
    public Object result;
    public int label;
    public final MovieRepository owner;

    public SaveLocalMovieContinuation(MovieRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // With the sign bit set, label 1 reads -2147483647.
        label |= Integer.MIN_VALUE;
        return owner.saveLocalMovieFromSong(null, null, this);
    }
}
