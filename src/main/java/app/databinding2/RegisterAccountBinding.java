/*
 * Base class declaring the email field, the status text view and the view-model slot of the
 * register-account layout; a subclass supplies setViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import jp.co.oblato.fenleno.auth.signup.RegisterAccountViewModel;

public abstract class RegisterAccountBinding extends ViewDataBinding {

   public final EditText emailInput;
   public final TextView statusText;
   public RegisterAccountViewModel viewModel;

   public RegisterAccountBinding(Object o, View view, EditText emailInput, TextView statusText) {
      // 3 is the count of observable-field slots that the implementation can register.
      super(o, view, 3);
      this.emailInput = emailInput;
      this.statusText = statusText;
   }

   public abstract void setViewModel(RegisterAccountViewModel vm);
}
