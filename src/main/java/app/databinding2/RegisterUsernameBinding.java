/*
 * Abstract binding for the username-registration layout that exposes the username EditText and the
 * view model; it declares three observable local fields, which RegisterUsernameBindingImpl
 * registers against the view model's LiveData.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import jp.co.oblato.fenleno.auth.signup.username.RegisterUsernameViewModel;

public abstract class RegisterUsernameBinding extends ViewDataBinding {
    public final EditText usernameInput;
    public RegisterUsernameViewModel viewModel;

    public RegisterUsernameBinding(Object obj, View view, EditText editText) {
        super(obj, view, 3);
        this.usernameInput = editText;
    }

    public abstract void setViewModel(RegisterUsernameViewModel registerUsernameViewModel);
}
