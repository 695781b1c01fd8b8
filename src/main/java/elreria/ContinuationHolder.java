/*
 * Bundles the uploader, the movie and the suspended continuation, so that the conversion callbacks
 * can report progress and resume the waiting caller.
 */
package elreria;

import app.event.CachedMovie;

public final class ContinuationHolder {
    public final ElreRiaProcessor uploader;
    public final CachedMovie movie;
    public final kotlinx.coroutines.CancellableContinuation continuation;

    public ContinuationHolder(ElreRiaProcessor uploader, CachedMovie movie, kotlinx.coroutines.CancellableContinuation continuation) {
        this.uploader = uploader;
        this.movie = movie;
        this.continuation = continuation;
    }

    public final void resumeWithError(Throwable error) {
        // The error is wrapped as a failed Result, so the suspended caller rethrows it where it
        // resumes. A CancellableContinuation may be resumed only once.
        Object failure = kotlin.ResultKt.createFailure(error);
        this.continuation.resumeWith(failure);
    }
}
