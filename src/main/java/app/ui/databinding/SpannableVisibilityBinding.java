/*
 * Data binding for a row with an icon and a SpannableTextView. Dirty bit 1 marks new text, bit 2 a
 * new iconVisible value and bit 4 a full rebind. executeBindings applies visibility when bit 2 or
 * 4 is set and the text when bit 1 or 4 is set, so each variable change touches only its own view.
 */
package app.ui.databinding;

import android.text.Spannable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.oblato.fenleno.core.ui.common.SpannableTextView;

public final class SpannableVisibilityBinding extends SpannableBindingBase {
   public long dirtyFlags;
   public final SpannableTextView textView;
   public final ImageView icon;

   public SpannableVisibilityBinding(View root, DataBindingComponent component) {
      // Maps three views, in this order: the LinearLayout root, the icon and the text view.
      this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, null));
   }

   private SpannableVisibilityBinding(DataBindingComponent component, View root, Object[] bindings) {
      super(component, root);
      this.dirtyFlags = -1L;
      ((LinearLayout) bindings[0]).setTag(null);
      this.icon = (ImageView) bindings[1];
      this.icon.setTag(null);
      this.textView = (SpannableTextView) bindings[2];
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
      boolean iconVisible = this.iconVisible;
      long visibilityChanged = flags & 6L;
      // It stays View.VISIBLE unless iconVisible is false.
      int visibility = View.VISIBLE;
      if (visibilityChanged != 0L) {
         if (visibilityChanged != 0L) {
            flags |= iconVisible ? 16L : 8L;
         }

         if (!iconVisible) {
            // INVISIBLE keeps the icon's space in the layout, so the text does not shift.
            visibility = View.INVISIBLE;
         }
      }

      // Example: after setVariable(80, false) the flags are 2, so the icon becomes INVISIBLE and
      // the text is left as it is.
      if ((flags & 6L) != 0L) {
         this.icon.setVisibility(visibility);
      }

      if ((flags & 5L) != 0L) {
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
         // Bit 4 alone passes both the icon check and the text check in executeBindings.
         this.dirtyFlags = 4L;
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
      if (72 == variableId) {
         this.text = (Spannable) variable;
         synchronized (this) {
            this.dirtyFlags |= 1L;
         }

         this.notifyPropertyChanged(72);
         super.requestRebind();
         handled = true;
      } else if (80 == variableId) {
         // Unboxing means a null value for id 80 throws NullPointerException.
         this.iconVisible = (Boolean) variable;
         synchronized (this) {
            this.dirtyFlags |= 2L;
         }

         this.notifyPropertyChanged(80);
         super.requestRebind();
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }
}
