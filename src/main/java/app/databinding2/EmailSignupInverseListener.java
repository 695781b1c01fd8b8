/*
 * Copies text typed into the sign-up form back into EmailSignupViewModel. Index 0 copies
 * passwordInput's text into vm.passwordInput, and any other index copies confirmInput's text into
 * vm.emailInput. EmailSignupBindingImpl creates both instances and attaches them as text watchers
 * on its initial bind.
 */
package app.databinding2;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import jp.co.oblato.fenleno.auth.signup.email.EmailSignupViewModel;

public final class EmailSignupInverseListener implements InverseBindingListener {

   /**
    * Any value other than 0 takes the default branch, so 1 and 5 behave alike.
    */
   public final int index;
   public final EmailSignupBindingImpl binding;

   public EmailSignupInverseListener(EmailSignupBindingImpl binding, int index) {
      this.index = index;
      this.binding = binding;
   }

   @Override
   public final void onChange() {

      // The view model is read at each call, so a view model set after this listener was built is
      // still used.
      switch (index) {
         case 0: {
            EmailSignupBinding binding = this.binding;
            EmailSignupViewModel viewModel1 = binding.viewModel;

            MutableLiveData vmField;
            String newValue = TextViewBindingAdapter.getTextString(binding.passwordInput);
            // With no view model the typed text is dropped, though the view keeps it.
            if (viewModel1 != null) {
               vmField = viewModel1.passwordInput;
            } else {
               vmField = null;
            }

            if (vmField != null) {
               vmField.setValue(newValue);
            }
            return;
         }
         // Reads confirmInput and stores the text in vm.emailInput.
         default: {
            EmailSignupBinding binding = this.binding;
            EmailSignupViewModel viewModel1 = binding.viewModel;

            MutableLiveData vmField;
            String newValue = TextViewBindingAdapter.getTextString(binding.confirmInput);
            if (viewModel1 != null) {
               vmField = viewModel1.emailInput;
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
