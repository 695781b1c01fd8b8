/*
 * Resumable frame for ContentRepository.signIn, which takes five values before the continuation.
 * invokeSuspend stores the delivered result and calls signIn with null, null, null, 0, null and
 * this object.
 */
package app.repository;

import android.app.Notification;

import com.amazonaws.mobile.client.AWSMobileClient;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SignInContinuation extends ContinuationImpl {
    public final ContentRepository outer;
    public Object result;
    public int label;
    /**
     * Slots for a mobile client, two strings, a notification, a step counter and four untyped
     * values. None of them is set by this class.
     */
    public Object savedFirst;
    public Object savedFourth;
    public AWSMobileClient client;
    public Object savedSecond;
    public Object savedThird;
    public String firstText;
    public String secondText;
    public Notification notification;
    public int step;


    public SignInContinuation(ContentRepository outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    @org.jetbrains.annotations.Nullable
    public final Object invokeSuspend(
            @org.jetbrains.annotations.NotNull java.lang.Object result
    ) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;

        return outer.signIn(null, null, null, 0, null, this);
    }
}
