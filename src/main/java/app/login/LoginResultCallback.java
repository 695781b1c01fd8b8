/*
 * Receives activity results for the login screen, with kind choosing how the result is read. Kind
 * 0 puts a phone number taken from the returned intent into the phone input field. Kind 1 takes
 * the RESULT_ID_TOKEN extra set by AppleLoginRedirectClient and starts SendInputJob, and any other
 * kind takes TWITTER_AUTH_CREDENTIALS and starts loginWithTwitter. Both jobs run in the view
 * model's scope with a LoginErrorHandler, so their failures become view-model state. Any result
 * that is not RESULT_OK or has no data intent is ignored.
 */
package app.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.ViewModelKt;

import app.coroutine.CoroutineLauncher;
import app.databinding2.LoginBinding;
import jp.co.oblato.fenleno.auth.login.LoginFragment;
import jp.co.oblato.fenleno.auth.login.LoginViewModel;
import jp.co.oblato.fenleno.data.entity.twitterauth.TwitterAuthCredentials;

public final class LoginResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final LoginFragment fragment;

    public LoginResultCallback(LoginFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    public final void handleResult(ActivityResult result) {
        switch (kind) {
            case 0: {
                LoginFragment f = this.fragment;
                if (result.getResultCode() != Activity.RESULT_OK)
                    return;

                Intent data = result.getData();
                if (data == null)
                    return;

                String phoneNumber = com.google.android.play.core.splitinstall.w_2.o(f.requireActivity()).c(data);

                LoginBinding binding = f.getBinding();
                // A missing binding or phone input drops the number without an error.
                if (binding == null) return;
                TextView phoneInput = binding.phoneInput;
                if (phoneInput == null) return;
                phoneInput.setText(phoneNumber);
                return;
            }

            case 1: {
                LoginFragment f = this.fragment;

                if (result.getResultCode() != Activity.RESULT_OK)
                    return;

                Intent intent = result.getData();
                if (intent == null)
                    return;

                String idToken = intent.getStringExtra("RESULT_ID_TOKEN");
                // Without a token extra, nothing is launched.
                if (idToken != null) {
                    LoginViewModel vm = f.getLoginViewModel();
                    // Handler kind 0 posts any failure to verifyEvent and clears loading.
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(vm), new LoginErrorHandler(vm, 0), null, (scope, continuation) -> new SendInputJob(vm, idToken).run((kotlin.coroutines.Continuation) continuation), 2);
                }
                return;
            }

            default: {
                LoginFragment f = this.fragment;

                if (result.getResultCode() != Activity.RESULT_OK)
                    return;

                Intent intent = result.getData();
                if (intent == null)
                    return;

                // The extra must hold a TwitterAuthCredentials; any other parcelable type fails
                // this cast.
                TwitterAuthCredentials credentials =
                        (TwitterAuthCredentials) intent.getParcelableExtra("TWITTER_AUTH_CREDENTIALS");

                if (credentials != null) {
                    LoginViewModel vm = f.getLoginViewModel();
                    // Kind 6 is not listed in LoginErrorHandler, so failures take its default
                    // branch, which posts the error and clears loading.
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(vm), new LoginErrorHandler(vm, 6), null, (scope, continuation) -> TwitterAuthRunnerKt.loginWithTwitter(vm, credentials, (kotlin.coroutines.Continuation) continuation), 2);
                }
                return;
            }
        }
    }

    @Override
    public final void onActivityResult(ActivityResult activityResult) {
        // Every branch makes the same call; kind only matters inside handleResult.
        switch (kind) {
            case 0:
                handleResult(activityResult);
                return;
            case 1:
                handleResult(activityResult);
                return;
            default:
                handleResult(activityResult);
                return;
        }
    }
}
