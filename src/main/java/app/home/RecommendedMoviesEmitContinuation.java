package app.home;

import app.preferences.PreferenceFlowMapper;
import pg.e_2;
import app.lambda.c;

public final class RecommendedMoviesEmitContinuation extends c {
    public final PreferenceFlowMapper mapper;
    public Object result;
    public int label;

    public RecommendedMoviesEmitContinuation(PreferenceFlowMapper preferenceFlowMapper, e_2 continuation) {
        super(continuation);
        this.mapper = preferenceFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set before emit is re-entered with this same continuation.
        this.label |= 0x80000000;
        // The first argument is passed as null, so resuming depends only on state held in this
        // continuation.
        return this.mapper.emit(null, this);
    }
}
