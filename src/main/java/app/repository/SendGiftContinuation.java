/*
 * Keeps the CachedSong, the int index, the long position and savedState while
 * MovieRepository.sendGift is suspended. invokeSuspend stores the resumed outcome in result and
 * calls sendGift again with this continuation.
 */
package app.repository;

import app.event.CachedSong;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SendGiftContinuation extends ContinuationImpl {
    public CachedSong track;
    public int index;
    public long position;
    public Object result;
    public Object savedState;
    public int label;
    public final MovieRepository owner;

    public SendGiftContinuation(MovieRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE turns label 2 into -2147483646.
        label |= Integer.MIN_VALUE;
        return owner.sendGift(0, null, 0L, this);
    }
}
