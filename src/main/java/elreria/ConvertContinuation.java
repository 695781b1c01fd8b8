/*
 * Keeps the suspended state of ElreRiaProcessor.convertMovie between resumptions, and re-enters
 * convertMovie when it is resumed.
 */
package elreria;

import app.event.CachedMovie;

public final class ConvertContinuation extends app.lambda.ContinuationImpl {
    public Object spilledValue;
    public CachedMovie movie;
    public Object result;
    public int label;
    public final ElreRiaProcessor uploader;

    public ConvertContinuation(ElreRiaProcessor uploader, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.uploader = uploader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before convertMovie is re-entered with a null movie and this
        // object, so the call reads its state from these fields.
        this.label |= Integer.MIN_VALUE;
        return this.uploader.convertMovie(null, this);
    }
}
