/*
 * Declares the base binding for a settings row. It holds the title, description, flags and
 * listeners as plain public fields, which a subclass reads when binding.
 */
package app.binding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.ViewDataBinding;

public abstract class SettingsItemBinding extends ViewDataBinding {
   /**
    * A primitive, so it starts false until a subclass or caller sets it.
    */
   public boolean checked;

   public CompoundButton.OnCheckedChangeListener checkedListener;

   public View.OnClickListener clickListener;

   public String description;

   public boolean enabled;

   public boolean expanded;

   public boolean selected;

   public String title;

   public SettingsItemBinding(Object bindingComponent, View root) {
      super(bindingComponent, root, 0);
   }
}
