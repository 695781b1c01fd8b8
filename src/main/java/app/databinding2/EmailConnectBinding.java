/*
 * Declares the email-connect binding's two text fields and the view model slot that
 * EmailConnectInverseListener reads when writing edits back.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import jp.co.oblato.fenleno.auth.accountsettings.EmailConnectViewModel;

public abstract class EmailConnectBinding extends ViewDataBinding {

    public final EditText emailInput;

    public final EditText confirmInput;

    public EmailConnectBinding(Object component, View root, EditText emailInput, EditText confirmInput) {
        // Five observed-field slots are reserved for the subclass's LiveData registrations.
        super(component, root, 5);
        this.emailInput = emailInput;
        this.confirmInput = confirmInput;
    }

    public abstract void setViewModel(EmailConnectViewModel viewModel);

    public EmailConnectViewModel viewModel;
}
