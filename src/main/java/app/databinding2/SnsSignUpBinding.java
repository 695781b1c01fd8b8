/*
 * Abstract binding for the SNS signup layout that exposes the input field and the view model,
 * declares two observable local fields, and leaves setViewModel to subclasses.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import jp.co.oblato.fenleno.auth.signup.sns.SnsSignUpViewModel;

public abstract class SnsSignUpBinding extends ViewDataBinding {
    public final EditText snsInput;
    public SnsSignUpViewModel viewModel;

    public SnsSignUpBinding(Object obj, View view, EditText editText) {
        super(obj, view, 2);
        this.snsInput = editText;
    }

    public abstract void setViewModel(SnsSignUpViewModel snsSignUpViewModel);
}
