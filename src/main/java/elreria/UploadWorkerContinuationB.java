package elreria;

/**
 * Keeps the suspended state of hasConvertingMovie. Only the sign bit of label is set on re-entry.
 */
public final class UploadWorkerContinuationB extends rg.c {
    public Object result;
    public int label;
    public final ElreRiaProcessor uploader;

    public UploadWorkerContinuationB(ElreRiaProcessor uploader, pg.e_2 continuation) {
        super(continuation);
        this.uploader = uploader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.uploader.hasConvertingMovie(this);
    }
}
