/*
 * Declares the base binding for the self-introduction editor. It holds the text input and a view
 * model that subclasses assign through the abstract setter.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import jp.co.oblato.fenleno.editprofile.selfintroduction.EditSelfIntroductionViewModel;

public abstract class EditSelfIntroductionBinding extends ViewDataBinding {
   public final EditText selfIntroductionInput;

   /**
    * Stays null until setViewModel stores it. The subclass's save handler checks for null before
    * using it.
    */
   public EditSelfIntroductionViewModel viewModel;

   public EditSelfIntroductionBinding(Object bindingComponent, View root, EditText selfIntroductionInput) {
      super(bindingComponent, root, 2);
      this.selfIntroductionInput = selfIntroductionInput;
   }

   public abstract void setViewModel(EditSelfIntroductionViewModel viewModel);
}
