/*
 * Data binding that shows one Spannable in a SpannableTextView. setVariable stores the text and
 * flags bit 1, and invalidateAll flags bit 2. executeBindings takes and clears the flags under the
 * lock, then passes the text to TextViewBindingAdapter.setText when either bit is set.
 */
package app.ui.databinding;

import android.text.Spannable;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.oblato.fenleno.core.ui.common.SpannableTextView;

import app.binding.user.TextBindingBase;

public final class SpannableTextBinding extends TextBindingBase {
   public long dirtyFlags;
   public final SpannableTextView textView;

   public SpannableTextBinding(View root, DataBindingComponent component) {
      this(component, root, ViewDataBinding.mapBindings(component, root, 1, null, null));
   }

   private SpannableTextBinding(DataBindingComponent component, View root, Object[] bindings) {
      super(component, root);
      // Replaced by 2 in invalidateAll, so the first rebind pushes the initial text, which is null
      // if none was set.
      this.dirtyFlags = -1L;
      this.textView = (SpannableTextView) bindings[0];
      // Clearing the tag removes the layout marker from the view now that it is bound.
      this.textView.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      Spannable text = this.text;
      if ((flags & 3L) != 0L) {
         TextViewBindingAdapter.setText(this.textView, text);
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
      // Only variable id 72 is handled; the cast throws ClassCastException for a value that is not
      // a Spannable.
      if (72 == variableId) {
         this.text = (Spannable) variable;
         synchronized (this) {
            this.dirtyFlags |= 1L;
         }

         this.notifyPropertyChanged(72);
         super.requestRebind();
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }
}
