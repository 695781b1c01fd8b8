package app.repository;

public final class GetBrireToHistoriesContinuation extends app.lambda.ContinuationImpl {

    public Object result;
    public Object savedResult;
    public int label;

    public final AccountRepository repository;

    public GetBrireToHistoriesContinuation(final AccountRepository repository, final kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so getBrireToHistories continues here; savedResult keeps
        // its value.
        label |= 0x80000000;
        return repository.getBrireToHistories(this);
    }
}
