package app.repository;

public final class MessageContinuation extends rg.c {

    public Object result;
    public LiveRepository savedRepository;
    public int label;

    public final LiveRepository repository;

    public MessageContinuation(final LiveRepository repository, final pg.e_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so fetchLives continues here; savedRepository keeps its
        // value.
        label |= 0x80000000;
        return repository.fetchLives(null, this);
    }
}
