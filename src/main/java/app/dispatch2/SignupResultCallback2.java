/*
 * Reacts to activity results for SignupActivity. Depending on caseId it records sign-up
 * completion, writes returned phone data into the form, starts the login screen, or launches
 * Twitter login in the view model's scope. onActivityResult forwards to handleResult, which reads
 * the activity's binding and view model.
 */
package app.dispatch2;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.ViewModelKt;

import app.coroutine.CoroutineLauncher;
import app.databinding2.SignupBinding;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.play.core.splitinstall.w_2;

import jp.co.oblato.fenleno.auth.signup.SignupActivity;
import jp.co.oblato.fenleno.auth.signup.SignupViewModel;
import jp.co.oblato.fenleno.data.entity.twitterauth.TwitterAuthCredentials;

import app.login.LoginIntents;

// One instance per result launcher; caseId selects which launcher's result is handled.
public final class SignupResultCallback2 implements ActivityResultCallback<ActivityResult> {
    public final int caseId;
    public final SignupActivity activity;

    /**
     * Every branch acts only on RESULT_OK. Cases 0, 1 and 5 and the
     * default only record sign-up completion, labelled email, google, sms and twitter.
     */
    public final void handleResult(ActivityResult result) {
        int caseId = this.caseId;
        SignupActivity activity = this.activity;
        switch (caseId) {
            case 0:
                if (result.getResultCode() == Activity.RESULT_OK) {
                    SignupActivity.trackSignUpComplete(activity, "email");
                }
                return;
            case 1:
                if (result.getResultCode() == Activity.RESULT_OK) {
                    SignupActivity.trackSignUpComplete(activity, "google");
                }
                return;
            case 2:
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent contentIntent = result.getData();
                    if (contentIntent != null) {
                        // The returned string is written to the phone input below exactly as it
                        // comes back.
                        String phoneNumber = w_2.o(activity).c(contentIntent);

                        SignupBinding binding = activity.binding;

                        // Reading binding before it has been assigned throws
                        // UninitializedPropertyAccessException naming binding, and the following
                        // throw is never reached.
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        binding.phoneNumberInput.setText(phoneNumber);
                    }
                }
                return;
            case 3:
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // Opens the login screen with an intent built from the activity's core
                    // navigator.
                    activity.startActivity(LoginIntents.buildIntent(activity.getCoreNavigator()));
                }
                return;
            case 4:
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent contentIntent = result.getData();
                    if (contentIntent != null) {
                        // Credentials travel under the TWITTER_AUTH_CREDENTIALS extra. If the
                        // extra is missing or the result has no data, the branch does nothing.
                        TwitterAuthCredentials credentials = contentIntent.getParcelableExtra("TWITTER_AUTH_CREDENTIALS");
                        if (credentials != null) {
                            SignupViewModel viewModel = activity.getViewModel();
                            // getClass() acts only as a null check: a null view model throws here,
                            // before anything is launched.
                            viewModel.getClass();
                            // Runs twitterLoginTask in the view model's scope. A failure goes to
                            // SignupExceptionHandler with case 3, which takes its default branch:
                            // resetEvent receives the exception and loading is set to false.
                            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), new SignupExceptionHandler(viewModel, 3), null, (scope, continuation) -> TwitterLoginTaskKt.twitterLoginTask(viewModel, credentials, (kotlin.coroutines.Continuation) continuation), 2);
                        }
                    }
                }
                return;
            case 5:
                if (result.getResultCode() == Activity.RESULT_OK) {
                    SignupActivity.trackSignUpComplete(activity, "sms");
                }
                return;
            default:
                if (result.getResultCode() == Activity.RESULT_OK) {
                    SignupActivity.trackSignUpComplete(activity, "twitter");
                }
        }
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // Every case makes the same call, and handleResult does the real dispatch on caseId.
        switch (caseId) {
            case 0:
                handleResult(result);
                return;
            case 1:
                handleResult(result);
                return;
            case 2:
                handleResult(result);
                return;
            case 3:
                handleResult(result);
                return;
            case 4:
                handleResult(result);
                return;
            case 5:
                handleResult(result);
                return;
            default:
                handleResult(result);
        }
    }

    /**
     * caseId must match the launcher this callback is registered with. Any value outside 0 to 5
     * falls through to the twitter tracking branch.
     */
    public SignupResultCallback2(SignupActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }
}
