/*
 * Data binding for a single TextView whose click listener is the only bound variable. setVariable
 * records the listener and marks a dirty bit. executeBindings later copies the listener onto the
 * view when that bit or the full-rebind bit is set.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding4.ClickListenerBaseBinding;

public final class ClickableTextBinding extends ClickListenerBaseBinding {
   /**
    * Bit 1 means the click listener changed; bit 2 means everything must be rebound.
    */
   public long dirtyFlags;
   public final TextView textView;

   public ClickableTextBinding(View root, DataBindingComponent component) {
      this(component, root, ViewDataBinding.mapBindings(component, root, 1, null, null));
   }

   private ClickableTextBinding(DataBindingComponent component, View root, Object[] bindings) {
      super(component, root);
      // Overwritten to 2 by invalidateAll below, which also schedules the first rebind.
      this.dirtyFlags = -1L;
      this.textView = (TextView) bindings[0];
      this.textView.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long flags;
      // Reading and clearing under the lock means a bit set by setVariable in between is not lost,
      // since that call requests another rebind.
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      View.OnClickListener listener = this.clickListener;
      // Mask 3 covers both bits, so a fresh binding with no listener set still passes null to the
      // view.
      if ((flags & 3L) != 0L) {
         this.textView.setOnClickListener(listener);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled;
      // Any other id returns false and changes nothing.
      if (16 == variableId) {
         this.clickListener = (View.OnClickListener) variable;
         synchronized (this) {
            this.dirtyFlags |= 1L;
         }

         this.notifyPropertyChanged(16);
         super.requestRebind();
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }
}
