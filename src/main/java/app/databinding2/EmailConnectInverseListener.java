/*
 * Copies text from the email-connect screen's two fields into the matching view model LiveData
 * whenever the binding library reports an inverse change; listenerId picks which field.
 */
package app.databinding2;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.oblato.fenleno.auth.accountsettings.EmailConnectViewModel;

public final class EmailConnectInverseListener implements InverseBindingListener {

    /**
     * Id 0 handles emailInput; any other id handles confirmInput.
     */
    public final int listenerId;

    public final EmailConnectBindingImpl binding;

    public EmailConnectInverseListener(EmailConnectBindingImpl binding, int listenerId) {
        this.listenerId = listenerId;
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // Only fields of the abstract EmailConnectBinding are read, through the declared type.
        EmailConnectBinding binding = this.binding;
        switch (this.listenerId) {
            case 0: {
                String textString = TextViewBindingAdapter.getTextString(binding.emailInput);
                EmailConnectViewModel viewModel = binding.viewModel;
                boolean hasViewModel = viewModel != null;
                // Without a view model, or with a null LiveData, the edit is not stored and no
                // error is raised.
                if (hasViewModel) {
                    boolean hasEmailInput = (viewModel.emailInput != null);
                    if (hasEmailInput) {
                        viewModel.emailInput.setValue(textString);
                    }
                }
                return;
            }
            default: {
                // The confirmation field is read the same way and its text is stored in
                // confirmInput.
                String textString = TextViewBindingAdapter.getTextString(binding.confirmInput);
                EmailConnectViewModel viewModel = binding.viewModel;
                boolean hasViewModel = viewModel != null;
                if (hasViewModel) {
                    boolean hasConfirmInput = (viewModel.confirmInput != null);
                    if (hasConfirmInput) {
                        viewModel.confirmInput.setValue(textString);
                    }
                }
                return;
            }
        }
    }
}
