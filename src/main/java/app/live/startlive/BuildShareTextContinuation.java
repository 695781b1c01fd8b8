/*
 * Holds the suspended state of StartLiveViewModel.buildShareText: L$0, L$1, L$2, I$0 and I$1 keep
 * its locals across suspension, and label records where to resume.
 */
package app.live.startlive;

import android.content.Context;

import jp.co.oblato.fenleno.live.broadcaster.startlive.StartLiveViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BuildShareTextContinuation extends ContinuationImpl {
    public Object L$0;
    public Context L$1;
    public Object[] L$2;
    public int I$0;
    public int I$1;
    public Object result;
    public int label;
    public final StartLiveViewModel this$0;

    public BuildShareTextContinuation(StartLiveViewModel startLiveViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = startLiveViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks this object as a resumption, so buildShareText
        // continues from the saved label instead of starting over.
        this.label |= 0x80000000;
        return StartLiveViewModel.buildShareText(this.this$0, null, this);
    }
}
