/*
 * Declares the base binding for the username editor. It holds the input field and a view model
 * that subclasses assign through the abstract setter.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import jp.co.oblato.fenleno.editprofile.username.EditUsernameViewModel;

public abstract class EditUsernameBinding extends ViewDataBinding {
   public final EditText usernameInput;

   /**
    * Null until setViewModel runs.
    */
   public EditUsernameViewModel viewModel;

   public EditUsernameBinding(Object bindingComponent, View root, EditText usernameInput) {
      super(bindingComponent, root, 3);
      this.usernameInput = usernameInput;
   }

   public abstract void setViewModel(EditUsernameViewModel viewModel);
}
