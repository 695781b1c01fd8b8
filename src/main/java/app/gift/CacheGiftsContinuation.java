/*
 * Suspension state for CacheGiftsWorker.doWork, holding the resumed result and the label integer.
 * When resumed, it stores the incoming value and hands itself back to doWork.
 */
package app.gift;

import kotlin.coroutines.Continuation;

import app.lambda.ContinuationImpl;

import jp.co.oblato.fenleno.gift.CacheGiftsWorker;

public final class CacheGiftsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CacheGiftsWorker worker;

    public CacheGiftsContinuation(CacheGiftsWorker cacheGiftsWorker, Continuation continuation) {
        super(continuation);
        this.worker = cacheGiftsWorker;
    }

    @Override // app.lambda.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label while leaving its low bits unchanged, then re-enters doWork
        // with this same object.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
