/*
 * Keeps the suspended state of ElreRiaProcessor.hasConvertingMovie. When resumed, it stores the
 * result and calls back into that method with itself.
 */
package elreria;

public final class UploadWorkerContinuationB extends app.lambda.ContinuationImpl {
    public Object result;
    public int label;
    public final ElreRiaProcessor uploader;

    public UploadWorkerContinuationB(ElreRiaProcessor uploader, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.uploader = uploader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label is set before hasConvertingMovie is re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        return this.uploader.hasConvertingMovie(this);
    }
}
