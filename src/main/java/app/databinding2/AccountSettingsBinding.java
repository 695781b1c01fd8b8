/*
 * Abstract data binding for an account settings screen. It holds four EditText views handed in by
 * a subclass and two bindable variables, a fragment and a view model, which subclasses set through
 * the abstract setters. AccountSettingsChangeListener reads these inputs and the viewModel field.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.oblato.fenleno.auth.accountsettings.AccountSettingsFragment;
import jp.co.oblato.fenleno.auth.accountsettings.AccountSettingsViewModel;

public abstract class AccountSettingsBinding extends ViewDataBinding {

   @Bindable
   public AccountSettingsFragment fragment;
   @NonNull
   public final EditText confirmInput;
   @NonNull
   public final EditText emailInput;
   @NonNull
   public final EditText nameInput;
   @NonNull
   public final EditText passwordInput;
   @Bindable
   public AccountSettingsViewModel viewModel;

   public AccountSettingsBinding(Object bindableComponent, View root, EditText confirmInput, EditText emailInput, EditText nameInput, EditText passwordInput) {
      // The third argument is the number of observable local fields that the ViewDataBinding base
      // class reserves for registrations.
      super(bindableComponent, root, 14);
      this.confirmInput = confirmInput;
      this.emailInput = emailInput;
      this.nameInput = nameInput;
      this.passwordInput = passwordInput;
   }

   public abstract void setFragment(AccountSettingsFragment fragment);

   public abstract void setViewModel(AccountSettingsViewModel viewModel);
}
