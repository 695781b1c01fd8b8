/*
 * Declares the views and the view-model slot that the email sign-up binding implementation fills
 * and reads; the subclass supplies setViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import jp.co.oblato.fenleno.auth.signup.email.EmailSignupViewModel;
import jp.co.oblato.fenleno.core.ui.common.UnFocusableEditText;

public abstract class EmailSignupBinding extends ViewDataBinding {

   public final UnFocusableEditText emailInput;
   public final EditText passwordInput;
   public final EditText confirmInput;
   /**
    * Read directly by EmailSignupInverseListener; it stays null until setViewModel runs.
    */
   public EmailSignupViewModel viewModel;

   public EmailSignupBinding(Object o, View view, UnFocusableEditText emailInput, EditText passwordInput, EditText confirmInput) {
      // 6 is the count of observable-field slots, matching the registration indices 0–5 used by
      // the implementation.
      super(o, view, 6);
      this.emailInput = emailInput;
      this.passwordInput = passwordInput;
      this.confirmInput = confirmInput;
   }

   public abstract void setViewModel(EmailSignupViewModel vm);
}
