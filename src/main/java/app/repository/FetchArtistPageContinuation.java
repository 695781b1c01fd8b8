/*
 * Suspended state for ArtistRepository.fetchArtistPage; resuming stores the incoming value and
 * re-enters fetchArtistPage with this continuation.
 */
package app.repository;

public final class FetchArtistPageContinuation extends app.lambda.ContinuationImpl {

    public Object result;
    public int label;

    public final ArtistRepository repository;

    public FetchArtistPageContinuation(final ArtistRepository repository, final kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the resume in bit 31, so a label of 1 becomes 0x80000001.
        label |= 0x80000000;
        return repository.fetchArtistPage(null, this);
    }
}
