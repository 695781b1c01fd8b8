/*
 * Carries text typed into the account settings inputs back into the bound view model, as the
 * inverse half of two-way binding. Each instance is fixed to one EditText and one MutableLiveData
 * by the index it is given at construction, and onChange copies that input's current text into
 * that LiveData. It reads the inputs and viewModel through its binding on each call, so it always
 * writes to whichever view model is bound when the change happens.
 */
package app.databinding2;

import androidx.annotation.NonNull;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import jp.co.oblato.fenleno.auth.accountsettings.AccountSettingsViewModel;

/**
 * Pushes the text from one input into a view model LiveData. The index picks both, e.g. 1 copies
 * confirmInput into newEmailInput.
 */
public final class AccountSettingsChangeListener implements InverseBindingListener {

   @NonNull
   public final AccountSettingsBinding2 binding;
   public final int index;

   /**
    * Any index other than 0, 1 or 2 falls to the default branch of onChange, which copies
    * passwordInput into phoneInput.
    */
   public AccountSettingsChangeListener(@NonNull AccountSettingsBinding2 binding, int itemIndex) {
      this.index = itemIndex;
      this.binding = binding;
   }

   @Override
   public final void onChange() {
      int itemIndex = this.index;
      // The AccountSettingsBinding2 field is read through its AccountSettingsBinding supertype,
      // which declares the input views and viewModel.
      AccountSettingsBinding binding = this.binding;
      switch(itemIndex) {
      case 0: {
         String text = TextViewBindingAdapter.getTextString(binding.emailInput);
         AccountSettingsViewModel viewModel = binding.viewModel;
         // With no view model bound, or with a null LiveData field, the typed text is dropped and
         // nothing is stored.
         if(viewModel != null) {
            MutableLiveData<String> emailConfirmInput = viewModel.emailConfirmInput;
            if(emailConfirmInput != null) {
               emailConfirmInput.setValue(text);
            }
         }
         return;
      }
      case 1: {
         String text = TextViewBindingAdapter.getTextString(binding.confirmInput);
         AccountSettingsViewModel viewModel = binding.viewModel;
         if(viewModel != null) {
            MutableLiveData<String> newEmailInput = viewModel.newEmailInput;
            if(newEmailInput != null) {
               newEmailInput.setValue(text);
            }
         }
         return;
      }
      case 2: {
         String text = TextViewBindingAdapter.getTextString(binding.nameInput);
         AccountSettingsViewModel viewModel = binding.viewModel;
         if(viewModel != null) {
            MutableLiveData<String> phoneConfirmInput = viewModel.phoneConfirmInput;
            if(phoneConfirmInput != null) {
               phoneConfirmInput.setValue(text);
            }
         }
         return;
      }
      default: {
         String text = TextViewBindingAdapter.getTextString(binding.passwordInput);
         AccountSettingsViewModel viewModel = binding.viewModel;
         if(viewModel != null) {
            MutableLiveData<String> phoneInput = viewModel.phoneInput;
            if(phoneInput != null) {
               phoneInput.setValue(text);
            }
         }
         return;
      }
      }
   }
}
