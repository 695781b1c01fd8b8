/*
 * Binds one badge row: the image, the name, a radio button and a row click handler. Dirty bits are
 * 1 for badge, 2 for clickListener, 4 for selected, 8 for checkedListener and 0x10 for a full
 * refresh. setVariable stores a value, sets its bit and requests a rebind. executeBindings then
 * applies only the views whose masks (0x11, 0x12, 0x14, 0x18) match. No LiveData is observed, so
 * onFieldChange never marks anything.
 */
package app.binding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.binding2.ViewExtensions;

import jp.co.oblato.fenleno.data.entity.response.PrivateBadge;

public final class PrivateBadgeItemBindingImpl extends PrivateBadgeBinding {
   // Bits of the bindings that still have to be evaluated.
   public long mDirtyFlags = -1L;
   /**
    * The row root; it receives clickListener.
    */
   public final LinearLayout mboundView0;
   public final ImageView badgeImage;
   public final TextView mboundView2;
   public final RadioButton radioButton;

   public PrivateBadgeItemBindingImpl(View root, DataBindingComponent component) {
      this(root, component, ViewDataBinding.mapBindings(component, root, 4, null, null));
   }

   private PrivateBadgeItemBindingImpl(View root, DataBindingComponent component, Object[] bindings) {
      super(component, root);
      this.mboundView0 = (LinearLayout) bindings[0];
      this.mboundView0.setTag(null);
      this.badgeImage = (ImageView) bindings[1];
      this.badgeImage.setTag(null);
      this.mboundView2 = (TextView) bindings[2];
      this.mboundView2.setTag(null);
      this.radioButton = (RadioButton) bindings[3];
      this.radioButton.setTag(null);
      this.setRootTag(root);
      // Sets the bits to 0x10, which falls in all four masks, so the first pass applies every
      // field.
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      // The fields are read once up front, so one pass uses a consistent set of values.
      PrivateBadge badge = (PrivateBadge) this.badge;
      View.OnClickListener clickListener = this.clickListener;
      boolean selected = this.selected;
      CompoundButton.OnCheckedChangeListener checkedListener = (CompoundButton.OnCheckedChangeListener) this.checkedListener;
      long badgeFlags = dirtyFlags & 0x11L;
      // Starts as 0, which is VISIBLE, and is changed only when there is no image URL.
      int imageVisibility = 0;
      String imageUrl;
      String name;
      if (badgeFlags != 0L) {
         if (badge != null) {
            // A null badge leaves both the name and the URL null. The image is then hidden and the
            // name is cleared.
            imageUrl = badge.getImageUrl();
            name = badge.getName();
         } else {
            name = null;
            imageUrl = null;
         }
         boolean hasImage = imageUrl != null;
         if (badgeFlags != 0L) {
            dirtyFlags |= hasImage ? 64L : 32L;
         }
         // The image is GONE when the badge has no image URL.
         if (!hasImage) {
            // For example, a badge whose URL is null hides the image. Any non-null URL, even an
            // empty one, keeps it visible.
            imageVisibility = View.GONE;
         }
      } else {
         name = null;
         imageUrl = null;
      }
      long selectedFlags = 0x14L & dirtyFlags;
      long listenerFlags = dirtyFlags & 0x18L;
      if ((0x12L & dirtyFlags) != 0L) {
         // Runs on bits 2 or 0x10 and may set a null listener.
         this.mboundView0.setOnClickListener(clickListener);
      }
      if ((dirtyFlags & 0x11L) != 0L) {
         this.badgeImage.setVisibility(imageVisibility);
         // loadImage is called even when the URL is null and the image is hidden.
         ViewExtensions.loadImage(this.badgeImage, imageUrl);
         TextViewBindingAdapter.setText(this.mboundView2, name);
      }
      if (selectedFlags != 0L) {
         // Setting checked here happens before the listeners below are replaced on the same pass.
         CompoundButtonBindingAdapter.setChecked(this.radioButton, selected);
      }
      if (listenerFlags != 0L) {
         CompoundButtonBindingAdapter.setListeners(this.radioButton, checkedListener, null);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 16L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      // Ids 7, 16, 66 and 13 map to badge, clickListener, selected and checkedListener, and other
      // ids return false. A null value for id 66 throws NullPointerException when unboxed.
      if (7 == variableId) {
         this.badge = (PrivateBadge) value;
         synchronized (this) {
            this.mDirtyFlags |= 1L;
         }
         this.notifyPropertyChanged(7);
         super.requestRebind();
      } else if (16 == variableId) {
         this.clickListener = (View.OnClickListener) value;
         synchronized (this) {
            this.mDirtyFlags |= 2L;
         }
         this.notifyPropertyChanged(16);
         super.requestRebind();
      } else if (66 == variableId) {
         this.selected = (Boolean) value;
         synchronized (this) {
            this.mDirtyFlags |= 4L;
         }
         this.notifyPropertyChanged(66);
         super.requestRebind();
      } else {
         if (13 != variableId) {
            return false;
         }
         this.checkedListener = (CompoundButton.OnCheckedChangeListener) value;
         synchronized (this) {
            this.mDirtyFlags |= 8L;
         }
         this.notifyPropertyChanged(13);
         super.requestRebind();
      }
      return true;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are registered, so no change can mark this binding dirty.
      return false;
   }
}
