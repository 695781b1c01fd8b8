/*
 * Declares the base binding for the screen-name editor. It holds the input field, plus a fragment
 * and a view model that subclasses assign through the abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import jp.co.oblato.fenleno.editprofile.screenname.EditScreenNameFragment;
import jp.co.oblato.fenleno.editprofile.screenname.EditScreenNameViewModel;

public abstract class EditScreenNameBinding extends ViewDataBinding {
   /**
    * Null until setFragment runs; code that reads it has to allow for null.
    */
   public EditScreenNameFragment fragment;

   public final EditText screenNameInput;

   public EditScreenNameViewModel viewModel;

   public EditScreenNameBinding(Object bindingComponent, View root, EditText screenNameInput) {
      super(bindingComponent, root, 3);
      this.screenNameInput = screenNameInput;
   }

   public abstract void setFragment(EditScreenNameFragment fragment);

   public abstract void setViewModel(EditScreenNameViewModel viewModel);
}
