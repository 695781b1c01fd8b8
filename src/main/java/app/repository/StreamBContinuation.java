/*
 * Coroutine frame for ArtistRepository.fetch that holds only the awaited result and the label.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StreamBContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final ArtistRepository repository;

    public StreamBContinuation(ArtistRepository artistRepository, Continuation continuation) {
        super(continuation);
        this.repository = artistRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume while the lower bits keep the resume point; fetch is
        // re-entered with null.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetch(null, this);
    }
}
