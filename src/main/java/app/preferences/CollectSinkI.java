package app.preferences;

import app.image.ValueCollector;

/**
 * Holds the saved state of one suspended ValueCollector.emit call. It is passed back into emit so
 * the call can resume.
 */
public final class CollectSinkI extends rg.c {
    public Object result;
    public int label;
    public final ValueCollector this$0;

    public CollectSinkI(final ValueCollector collector, pg.e_2 continuation) {
        super(continuation);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stored first, because emit reads state only from this object.
        this.result = obj;
        // Marks the call as a resumption so emit continues from its saved state.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
