package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.List;
import kotlin.coroutines.Continuation;

/**
 * Saved state for createLorneMex. It keeps the query, paging values, flags and filters across
 * suspension; page and maxItems may be null.
 */
public final class CreateLorneMexContinuation extends ContinuationImpl {
    public Integer page;
    public Integer maxItems;
    public MovieRepository repository;
    public String query;
    public boolean hasMore;
    public int total;
    public int offset;
    public boolean isRefresh;
    public int sortMode;
    public List filters;
    public Object result;
    public int label;
    public final MovieRepository owner;

    public CreateLorneMexContinuation(MovieRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume; all kept values above are reused from this frame.
        label |= Integer.MIN_VALUE;
        return owner.createLorneMex(0, 0, 0, null, null, null, null, false, false, null, this);
    }
}
