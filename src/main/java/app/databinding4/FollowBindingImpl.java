/*
 * Binds three variables to a follow row: the label to the TextView, the click listener to both the
 * root and the button, and the following flag to the button's visibility. setVariable stores a
 * value and sets its own bit (0x1 for following, 0x2 for text, 0x4 for the listener), and
 * invalidateAll sets 0x8. executeBindings tests masks that pair each input with 0x8, so only the
 * affected views are rewritten.
 */
package app.databinding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public final class FollowBindingImpl extends FollowBaseBinding  {

  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;
  @NonNull
  public final android.widget.TextView mboundView1;
  @NonNull
  public final com.google.android.material.button.MaterialButton mboundView2;

  public FollowBindingImpl(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }
  private FollowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (com.google.android.material.button.MaterialButton) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x8 is part of the 0x9, 0xa and 0xc masks, so this redoes all three bindings.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (49 == variableId) {
      // Unboxing requires a non-null Boolean; null throws NullPointerException here, before any
      // flag is set.
      this.following = (Boolean) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(49);
      super.requestRebind();
    }
    else if (78 == variableId) {
      // The value must be a String or null even though the field is typed Object, because
      // executeBindings casts it back to String.
      this.text = (String) variable;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(78);
      super.requestRebind();
    }
    else if (48 == variableId) {
      this.clickListener = (View.OnClickListener) variable;
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(48);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable sources are registered, so there is never a field change to handle.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Fields are read once at the start, so every branch of this pass uses the same values.
    boolean following = this.following;
    int followingViewVISIBLEViewINVISIBLE = 0;
    java.lang.String text = (java.lang.String) this.text;
    android.view.View.OnClickListener clickListener = this.clickListener;

    // Example: following false gives INVISIBLE, so the hidden button keeps its space in the row
    // instead of collapsing as GONE would.
    if ((dirtyFlags & 0x9L) != 0) {
      if((dirtyFlags & 0x9L) != 0) {
        if(following) {
                dirtyFlags |= 0x20L;
        }
        else {
                dirtyFlags |= 0x10L;
        }
      }

        // read following ? View.VISIBLE : View.INVISIBLE
        followingViewVISIBLEViewINVISIBLE = (following) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
    }
    // 0xc means the listener or invalidate bit, 0xa means the text or invalidate bit, and 0x9
    // means the following or invalidate bit.
    if ((dirtyFlags & 0xcL) != 0) {
      this.mboundView0.setOnClickListener(clickListener);
      this.mboundView2.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, text);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      this.mboundView2.setVisibility(followingViewVISIBLEViewINVISIBLE);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): following
      flag 1 (0x2L): text
      flag 2 (0x4L): clickListener
      flag 3 (0x8L): null
      flag 4 (0x10L): following ? View.VISIBLE : View.INVISIBLE
      flag 5 (0x20L): following ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
