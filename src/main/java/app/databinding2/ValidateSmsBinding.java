/*
 * Holds the SMS validation screen's title, code field and button container, plus the fragment and
 * view model that ValidateSmsBindingImpl reads in its bindings and click handling.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import jp.co.oblato.fenleno.auth.validate.ValidateSmsFragment;
import jp.co.oblato.fenleno.auth.validate.ValidateSmsViewModel;

public abstract class ValidateSmsBinding extends ViewDataBinding {

    public ValidateSmsFragment mFragment;

    public ValidateSmsViewModel viewModel;

    public final EditText codeInput;

    public final LinearLayout buttonContainer;

    public ValidateSmsBinding(Object component, View root, TextView titleText, EditText codeInput, LinearLayout buttonContainer) {
        // The four observed-field slots match the four LiveData registrations, slots 0 to 3, in
        // ValidateSmsBindingImpl.
        super(component, root, 4);
        this.titleText = titleText;
        this.codeInput = codeInput;
        this.buttonContainer = buttonContainer;
    }

    public abstract void setViewModel(ValidateSmsViewModel viewModel);

    public abstract void setFragment(ValidateSmsFragment fragment);

    public final TextView titleText;
}
