/*
 * Copies text from the login layout's inputs into LoginViewModel. Index 0 sends emailInput's text
 * to vm.password, index 1 sends passwordInput's text to vm.otp, and any other index sends
 * phoneInput's text to vm.email. Each call reads loginViewModel at that moment, so a view model
 * set after the listener was built is still used.
 */
package app.databinding2;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import jp.co.oblato.fenleno.auth.login.LoginViewModel;

public final class LoginInverseListener implements InverseBindingListener {

   public final int index;
   public final LoginAgreeTermsBindingImpl binding;

   /**
    * binding is typed as LoginAgreeTermsBindingImpl but is read through its LoginBinding fields.
    */
   public LoginInverseListener(LoginAgreeTermsBindingImpl binding, int index) {
      this.index = index;
      this.binding = binding;
   }

   @Override
   public final void onChange() {

      // getTextString reads each view's current text; with a null loginViewModel the value is
      // discarded.
      switch (index) {
         case 0: {
            LoginBinding binding = this.binding;
            LoginViewModel loginViewModel = binding.loginViewModel;

            MutableLiveData vmField;
            String newValue = TextViewBindingAdapter.getTextString(binding.emailInput);
            if (loginViewModel != null) {
               vmField = loginViewModel.password;
            } else {
               vmField = null;
            }

            if (vmField != null) {
               vmField.setValue(newValue);
            }
            return;
         }
         case 1: {
            LoginBinding binding = this.binding;
            LoginViewModel loginViewModel = binding.loginViewModel;

            MutableLiveData vmField;
            String newValue = TextViewBindingAdapter.getTextString(binding.passwordInput);
            if (loginViewModel != null) {
               vmField = loginViewModel.otp;
            } else {
               vmField = null;
            }

            if (vmField != null) {
               vmField.setValue(newValue);
            }
            return;
         }
         // Any index other than 0 or 1, for example 2, lands here.
         default: {
            LoginBinding binding = this.binding;
            LoginViewModel loginViewModel = binding.loginViewModel;

            MutableLiveData vmField;
            String newValue = TextViewBindingAdapter.getTextString(binding.phoneInput);
            if (loginViewModel != null) {
               vmField = loginViewModel.email;
            } else {
               vmField = null;
            }

            if (vmField != null) {
               vmField.setValue(newValue);
            }
         }
      }
   }
}
