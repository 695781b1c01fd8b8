package app.repository;

public final class LoginContinuation extends rg.c {

    public Object result;
    public int label;

    public final ArtistRepository repository;

    public LoginContinuation(final ArtistRepository repository, final pg.e_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resume, so fetchArtistPage continues from this frame rather than
        // afresh.
        label |= 0x80000000;
        return repository.fetchArtistPage(null, this);
    }
}
