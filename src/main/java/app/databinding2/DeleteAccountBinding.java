/*
 * Abstract binding for the account-deletion screen. It holds the fragment and view model set
 * through the abstract setters, along with the text view, edit text and spinner supplied by a
 * subclass constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

import jp.co.oblato.fenleno.auth.deleteaccount.DeleteAccountFragment;
import jp.co.oblato.fenleno.auth.deleteaccount.DeleteAccountViewModel;

public abstract class DeleteAccountBinding extends ViewDataBinding {

	public DeleteAccountFragment mFragment;
	public DeleteAccountViewModel mViewModel;

	public final TextView textView;
	public final EditText editText;
	public final AppCompatSpinner spinner;

	public DeleteAccountBinding(Object _bindingComponent, View _root,
								TextView textView, EditText editText, AppCompatSpinner spinner) {
		// The 5 reserves five observed-field slots that a subclass can register its LiveData or
		// observables in.
		super(_bindingComponent, _root, 5);
		this.textView = textView;
		this.editText = editText;
		this.spinner = spinner;
	}

	public abstract void setFragment(DeleteAccountFragment fragment);

	public abstract void setViewModel(DeleteAccountViewModel viewModel);

}
