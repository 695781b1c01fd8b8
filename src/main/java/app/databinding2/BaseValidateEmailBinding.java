/*
 * Abstract base for the email-validation binding. It holds the fragment and view model set by a
 * subclass, plus the email field and container view passed in by the subclass constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import jp.co.oblato.fenleno.auth.validate.ValidateEmailFragment;
import jp.co.oblato.fenleno.auth.validate.ValidateEmailViewModel;

public abstract class BaseValidateEmailBinding extends ViewDataBinding {

	public ValidateEmailFragment mFragment;
	public ValidateEmailViewModel mViewModel;

	public final EditText emailInput;

	public final LinearLayout container;

	public BaseValidateEmailBinding(Object _bindingComponent, View _root,
									   EditText emailInput, LinearLayout container) {
		// The 3 reserves three observed-field slots, which match slots 0 to 2 registered by
		// ValidateEmailBinding.
		super(_bindingComponent, _root, 3);
		this.emailInput = emailInput;
		this.container = container;
	}

	public abstract void setFragment(ValidateEmailFragment fragment);

	public abstract void setViewModel(ValidateEmailViewModel viewModel);

}
