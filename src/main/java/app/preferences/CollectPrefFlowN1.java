package app.preferences;

/**
 * Holds the saved state of one suspended PreferenceFlowMapper.emit call. It is passed back into
 * emit so the call can resume.
 */
public final class CollectPrefFlowN1 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final PreferenceFlowMapper this$0;

    public CollectPrefFlowN1(final PreferenceFlowMapper preferenceFlowMapper, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = preferenceFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Must be set before emit, which receives only this object.
        this.result = obj;
        // Marks the call as a resumption so emit continues from its saved state.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
