package app.core;

import android.graphics.Bitmap;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import request.ImageRequest;
import request.PendingRequest;

/**
 * Continuation state of the suspending {@link ImageLoader#load} call; the sign bit of
 * {@code label} marks a resumed call.
 */
public final class SuspendContinuation extends ContinuationImpl {
    public ImageLoader loader;
    public Bitmap bitmap;
    public int label;
    public Object result;
    public final ImageLoader owner;
    public PendingRequest repository;
    public Module module;
    public ImageRequest store;

    public SuspendContinuation(ImageLoader loader, Continuation completion) {
        super(completion);
        this.owner = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Saved before re-entry so load can read the value the suspension produced.
        this.result = obj;
        this.label = label | Integer.MIN_VALUE;
        // Re-enters load without a request of its own; the resumed call takes its state from this
        // continuation.
        return ImageLoader.load(this.owner, null, 0, this);
    }
}
