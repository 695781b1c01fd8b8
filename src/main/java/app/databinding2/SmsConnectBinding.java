package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.co.oblato.fenleno.auth.PhoneNumberEditText;
import jp.co.oblato.fenleno.auth.accountsettings.SmsConnectViewModel;

/**
 * Holds a phone number input and an SMS connect view model, which a subclass sets.
 */
public abstract class SmsConnectBinding extends ViewDataBinding {
    public final PhoneNumberEditText phoneNumberInput;

    public SmsConnectViewModel viewModel;

    public SmsConnectBinding(Object object, View view, PhoneNumberEditText phoneNumberEditText) {
        // The 4 reserves four observer slots.
        super(object, view, 4);
        this.phoneNumberInput = phoneNumberEditText;
    }

    public abstract void setViewModel(SmsConnectViewModel smsConnectViewModel);
}
