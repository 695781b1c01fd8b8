/*
 * Abstract binding for the phone-number signup layout: it exposes the title text, phone number
 * input, next button and toolbar, and holds the activity and view model as variables whose setters
 * subclasses implement.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import jp.co.oblato.fenleno.auth.PhoneNumberEditText;
import jp.co.oblato.fenleno.auth.signup.SignupActivity;
import jp.co.oblato.fenleno.auth.signup.SignupViewModel;

public abstract class SignupBinding extends ViewDataBinding {
    public SignupActivity activity;
    public final TextView titleText;
    public final PhoneNumberEditText phoneNumberInput;
    public final MaterialButton nextButton;
    public final MaterialToolbar toolbar;
    public SignupViewModel viewModel;

    public SignupBinding(Object obj, View view, TextView textView, PhoneNumberEditText phoneNumberEditText, MaterialButton materialButton, MaterialToolbar materialToolbar) {
        // Declares five observable local fields, the slots a subclass can register LiveData or
        // observables in.
        super(obj, view, 5);
        this.titleText = textView;
        this.phoneNumberInput = phoneNumberEditText;
        this.nextButton = materialButton;
        this.toolbar = materialToolbar;
    }

    public abstract void setActivity(SignupActivity signupActivity);

    public abstract void setViewModel(SignupViewModel signupViewModel);
}
