package elreria;

import jp.co.oblato.fenleno.elreria.worker.ElreRiaWorker;

/**
 * Keeps the suspended state of ElreRiaWorker.doWork. The resume point is stored in label.
 */
public final class UploadWorkerContinuation extends app.lambda.ContinuationImpl {
    public Object result;
    public int label;
    public final ElreRiaWorker worker;

    public UploadWorkerContinuation(ElreRiaWorker worker, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set, so the low bits of label are kept. doWork is then re-entered
        // with this object.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
