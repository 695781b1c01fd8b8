/*
 * Abstract base for the e-mail entry binding. It holds the input view and the bindable view model,
 * which the concrete binding sets through setViewModel.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.oblato.fenleno.auth.signup.email.SendEmailViewModel;
import jp.co.oblato.fenleno.core.ui.common.UnFocusableEditText;

public abstract class SendEmailBindingBase extends ViewDataBinding {

   @Bindable
   public SendEmailViewModel viewModel;
   @NonNull
   public final UnFocusableEditText emailInput;

   public SendEmailBindingBase(Object bindableComponent, View root, UnFocusableEditText emailInput) {
      // 3 is the count of observable slots reserved in ViewDataBinding, matching slots 0 to 2 used
      // by SendEmailBinding.
      super(bindableComponent, root, 3);
      this.emailInput = emailInput;
   }

   public abstract void setViewModel(SendEmailViewModel viewModel);
}
