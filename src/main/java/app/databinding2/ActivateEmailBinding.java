/*
 * Holds the email activation views, an email EditText and its content layout, and exposes fragment
 * and view model variables for a binding subclass to set.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import jp.co.oblato.fenleno.auth.validate.ActivateEmailFragment;
import jp.co.oblato.fenleno.auth.validate.ActivateEmailViewModel;

public abstract class ActivateEmailBinding extends ViewDataBinding {
    public final LinearLayout contentLayout;
    public final EditText emailInput;
    public ActivateEmailFragment fragment;
    public ActivateEmailViewModel viewModel;

    public ActivateEmailBinding(Object object, View view, EditText editText, LinearLayout linearLayout) {
        // The 3 reserves three observer slots for the view model's observable values.
        super(object, view, 3);
        this.emailInput = editText;
        this.contentLayout = linearLayout;
    }

    /**
     * Stores the fragment for use by the implementing subclass.
     */
    public abstract void setFragment(ActivateEmailFragment activateEmailFragment);

    public abstract void setViewModel(ActivateEmailViewModel activateEmailViewModel);
}
