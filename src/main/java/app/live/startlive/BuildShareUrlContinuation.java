package app.live.startlive;

import jp.co.oblato.fenleno.live.broadcaster.startlive.StartLiveViewModel;

import pg.e_2;

import app.lambda.c;

/**
 * Keeps the suspended state of buildShareUrl, with result holding the value it resumes with.
 */
public final class BuildShareUrlContinuation extends c {
    public Object result;
    public int label;
    public final StartLiveViewModel this$0;

    public BuildShareUrlContinuation(StartLiveViewModel startLiveViewModel, e_2 continuation) {
        super(continuation);
        this.this$0 = startLiveViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumption rather than a fresh call.
        this.label |= 0x80000000;
        return this.this$0.buildShareUrl(this);
    }
}
