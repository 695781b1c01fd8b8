/*
 * Keeps songId while SongRepository.writeStreamToFileSafely is suspended. invokeSuspend records
 * the resumed outcome in result and calls writeStreamToFileSafely again, passing this
 * continuation.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class WriteStreamToFileSafelyContinuation extends ContinuationImpl {
    public String songId;
    public Object result;
    public int label;
    public final SongRepository owner;

    public WriteStreamToFileSafelyContinuation(SongRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE turns label 1 into -2147483647.
        label |= Integer.MIN_VALUE;
        return owner.writeStreamToFileSafely(null, null, this);
    }
}
