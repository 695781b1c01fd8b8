/*
 * Suspended state for ArtistRepository.listArtists; the resumed value is saved before listArtists
 * is re-entered with this continuation.
 */
package app.repository;

public final class ListArtistsContinuation extends app.lambda.ContinuationImpl {

    public Object result;
    public int label;

    public final ArtistRepository repository;

    public ListArtistsContinuation(final ArtistRepository repository, final kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit so the call counts as a resume, and keeps the step bits.
        label |= 0x80000000;
        return repository.listArtists(null, this);
    }
}
