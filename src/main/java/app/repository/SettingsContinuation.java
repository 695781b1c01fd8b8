package app.repository;

public final class SettingsContinuation extends rg.c {

    public Object result;
    public AuthRepository savedRepository;
    public int label;

    public final AuthRepository repository;

    public SettingsContinuation(final AuthRepository repository, final pg.e_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so loginWithApple continues from this frame;
        // savedRepository is unchanged.
        label |= 0x80000000;
        return repository.loginWithApple(null, this);
    }
}
