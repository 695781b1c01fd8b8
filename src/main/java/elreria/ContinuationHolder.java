package elreria;

import app.event.CachedMovie;

/**
 * Links one movie to the suspended caller that is waiting for its conversion result.
 */
public final class ContinuationHolder {
    public final ElreRiaProcessor uploader;
    public final CachedMovie movie;
    public final hh.h_2 continuation;

    public ContinuationHolder(ElreRiaProcessor uploader, CachedMovie movie, hh.i_2 continuation) {
        this.uploader = uploader;
        this.movie = movie;
        this.continuation = continuation;
    }

    /**
     * Failures use the same resumeWith as a success. They are passed as a wrapped value, not
     * thrown here.
     */
    public final void resumeWithError(Throwable error) {
        lg.k_2 failure = s4.e_2.q(error);
        this.continuation.resumeWith(failure);
    }
}
