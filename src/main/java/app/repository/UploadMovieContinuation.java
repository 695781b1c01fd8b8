/*
 * Resumable frame for MovieRepository.uploadMovie. invokeSuspend records the result and calls
 * uploadMovie with null and this object.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UploadMovieContinuation extends ContinuationImpl {
    public final MovieRepository outer;
    public Object result;
    public int label;

    public UploadMovieContinuation(MovieRepository outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }


    public MovieRepository repo;

    @Override
    @org.jetbrains.annotations.Nullable
    public final Object invokeSuspend(@org.jetbrains.annotations.NotNull java.lang.Object result) {
        this.result = result;
        // The sign bit flags a resume, and the lower bits that record the resume point are kept.
        this.label |= Integer.MIN_VALUE;
        return outer.uploadMovie(null, this);
    }
}
