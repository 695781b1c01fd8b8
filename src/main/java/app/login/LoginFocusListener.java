/*
 * Focus listener for login form fields, with kind choosing the behaviour. Kind 0, on gaining
 * focus, changes the activity window's soft-input mode and starts a hint request whose success
 * result goes to a CameraIdHolder for the fragment. Kind 1 and every other kind pass the view and
 * the focus flag to one of two LoginFragment autofill helpers.
 */
package app.login;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import app.hint.HintRequest;
import app.settings.Checks;
import app.tasks.TaskImpl;
import app.tasks.TaskUtils;
import jp.co.oblato.fenleno.auth.login.LoginFragment;

public final class LoginFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final LoginFragment fragment;

    public LoginFocusListener(LoginFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 0: {
                LoginFragment f = this.fragment;
                Checks.checkNotNullParameter(f, "this$0");
                // Losing focus does nothing, while each gain of focus starts a new request and
                // registers a new listener.
                if (hasFocus) {
                    Activity activity = f.getActivity();
                    // A detached fragment skips only the window step; requireActivity below still
                    // needs the fragment to be attached.
                    if (activity != null) {
                        Window window = activity.getWindow();
                        if (window != null) {
                            window.setSoftInputMode(4);
                        }
                    }

                    TaskImpl task = com.google.android.play.core.splitinstall.w_2.o(f.requireActivity())
                            .d(new HintRequest(0));

                    CameraIdHolder holder = new CameraIdHolder(f);
                    androidx.compose.ui.graphics.colorspace.b listener =
                            new androidx.compose.ui.graphics.colorspace.b(holder, 5);

                    task.addOnSuccessListener(TaskUtils.factory, listener);
                }
                return;
            }

            case 1: {
                LoginFragment fragment = this.fragment;
                LoginFragment.requestAutofillOnFocus(fragment, view, hasFocus);
                return;
            }

            default: {
                LoginFragment fragment = this.fragment;
                LoginFragment.requestAutofillOnFocusAlt(fragment, view, hasFocus);
                return;
            }
        }
    }
}
