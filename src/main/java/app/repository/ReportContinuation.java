package app.repository;

public final class ReportContinuation extends rg.c {

    public Object result;
    public MovieRepository savedRepository;
    public int label;

    public final MovieRepository repository;

    public ReportContinuation(final MovieRepository repository, final pg.e_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resume, so fetchMoviesByUri continues here; savedRepository is left
        // as is.
        label |= 0x80000000;
        return repository.fetchMoviesByUri(null, this);
    }
}
