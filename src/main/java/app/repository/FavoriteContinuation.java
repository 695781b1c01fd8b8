package app.repository;

public final class FavoriteContinuation extends rg.c {

    public Object result;
    public MovieRepository savedRepository;
    public int label;

    public final MovieRepository repository;

    public FavoriteContinuation(final MovieRepository repository, final pg.e_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resume, so fetchMovieDetail continues from this frame;
        // savedRepository is not touched here.
        label |= 0x80000000;
        return repository.fetchMovieDetail(0, this);
    }
}
