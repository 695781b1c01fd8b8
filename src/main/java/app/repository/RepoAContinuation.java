/*
 * Coroutine frame for ArtistRepository.fetchById that holds only the awaited result and the label.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepoAContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final ArtistRepository repository;

    public RepoAContinuation(ArtistRepository artistRepository, Continuation continuation) {
        super(continuation);
        this.repository = artistRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume while the lower bits keep the resume point; the id passed is
        // 0.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchById(0, this);
    }
}
