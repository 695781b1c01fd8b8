/*
 * Base binding holding the Spannable text and the icon-visibility flag that subclasses bind; it
 * observes no local fields.
 */
package app.ui.databinding;

import android.text.Spannable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SpannableBindingBase extends ViewDataBinding {
   public Spannable text;
   public boolean iconVisible;

   public SpannableBindingBase(Object bindingComponent, View root) {
      super(bindingComponent, root, 0);
   }
}
