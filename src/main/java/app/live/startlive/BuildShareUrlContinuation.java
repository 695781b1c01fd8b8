/*
 * Continuation for the suspending StartLiveViewModel.buildShareUrl, keeping only the resumed
 * result and label; invokeSuspend stores the result, sets label's top bit and re-enters
 * buildShareUrl with itself.
 */
package app.live.startlive;

import jp.co.oblato.fenleno.live.broadcaster.startlive.StartLiveViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BuildShareUrlContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StartLiveViewModel this$0;

    public BuildShareUrlContinuation(StartLiveViewModel startLiveViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = startLiveViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.this$0.buildShareUrl(this);
    }
}
