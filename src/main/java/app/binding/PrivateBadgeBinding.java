/*
 * Declares the base binding shared by badge rows. It holds the bound badge, click and checked
 * listeners, and a selected flag. These are stored as plain fields that a subclass reads when it
 * binds.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class PrivateBadgeBinding extends ViewDataBinding {
   public Object badge;

   public View.OnClickListener clickListener;

   public Object checkedListener;

   public boolean selected;

   public PrivateBadgeBinding(Object bindingComponent, View root) {
      super(bindingComponent, root, 0);
   }

   public PrivateBadgeBinding(Object bindingComponent, View root, AppCompatTextView textView) {
      super(bindingComponent, root, 0);
      // Stores the given text view in badge. PrivateBadgeItemBindingImpl casts badge to
      // PrivateBadge when it binds.
      this.badge = textView;
   }
}
