/*
 * Declares an abstract data-binding base holding a PhoneNumberEditText and a view model reference;
 * it reserves four observable local fields in ViewDataBinding and leaves the view model setter to
 * a subclass.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.co.oblato.fenleno.auth.PhoneNumberEditText;
import jp.co.oblato.fenleno.auth.resend.ResendSmsViewModel;

public abstract class ResendSmsBinding extends ViewDataBinding {
    public ResendSmsViewModel viewModel;
    public final PhoneNumberEditText phoneNumberEditText;
    public ResendSmsBinding(Object _bindingComponent, View _root, PhoneNumberEditText phoneNumberEditText) {
        super(_bindingComponent, _root, 4);
        this.phoneNumberEditText = phoneNumberEditText;
    }
    public abstract void setViewModel(ResendSmsViewModel viewModel);
}
