/*
 * Holds the three input views and the three variable slots (terms view model, fragment and login
 * view model) of the login layout; the subclass supplies the three setters.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.co.oblato.fenleno.auth.PhoneNumberEditText;
import jp.co.oblato.fenleno.auth.login.LoginFragment;
import jp.co.oblato.fenleno.auth.login.LoginViewModel;
import jp.co.oblato.fenleno.auth.login.agreeterms.AgreeTermsViewModel;
import jp.co.oblato.fenleno.core.ui.common.UnFocusableEditText;

public abstract class LoginBinding extends ViewDataBinding {

   public final UnFocusableEditText emailInput;
   public final UnFocusableEditText passwordInput;
   public final PhoneNumberEditText phoneInput;

   public AgreeTermsViewModel agreeTermsViewModel;
   public LoginFragment fragment;
   /**
    * LoginInverseListener reads this slot directly; while it is null, typed text is not stored
    * anywhere.
    */
   public LoginViewModel loginViewModel;

   public LoginBinding(Object o, View view, UnFocusableEditText emailInput, UnFocusableEditText passwordInput, PhoneNumberEditText phoneInput) {
      // 12 is the count of observable-field slots that the implementation can register.
      super(o, view, 12);
      this.emailInput = emailInput;
      this.passwordInput = passwordInput;
      this.phoneInput = phoneInput;
   }

   public abstract void setAgreeTermsViewModel(AgreeTermsViewModel vm);

   public abstract void setFragment(LoginFragment fragment);

   public abstract void setLoginViewModel(LoginViewModel vm);
}
