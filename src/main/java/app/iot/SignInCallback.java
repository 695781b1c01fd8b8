/*
 * Bridges an AWSMobileClient callback to a coroutine. An error resumes the stored continuation
 * with a failure, and a result resumes it with the client itself, not with the reported user
 * state.
 */
package app.iot;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.UserStateDetails;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class SignInCallback implements Callback {

    public final kotlin.coroutines.Continuation continuation;

    public final AWSMobileClient client;

    public SignInCallback(kotlin.coroutines.Continuation continuation, AWSMobileClient client) {
        this.continuation = continuation;
        this.client = client;
    }

    @Override
    public final void onError(Exception e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // The failure is wrapped, so the suspended caller sees this exception thrown where it
        // resumes.
        this.continuation.resumeWith(ResultKt.createFailure(e));
    }

    @Override
    public final void onResult(Object result) {
        UserStateDetails userStateDetails = (UserStateDetails) result;
        // The user state is only checked for null; none of its content is used.
        Intrinsics.checkNotNullParameter(userStateDetails, "userStateDetails");
        this.continuation.resumeWith(this.client);
    }
}
