/*
 * Binds one click listener variable to the root LinearLayout and its MaterialButton. setVariable
 * with id 48 stores the listener and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings
 * applies the listener to both views when either bit is set. There are no observable sources, so
 * onFieldChange always returns false.
 */
package app.databinding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public final class ClickListenerBindingImpl extends ClickListenerBaseBinding  {

  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;
  @NonNull
  public final com.google.android.material.button.MaterialButton mboundView1;

  public ClickListenerBindingImpl(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }
  private ClickListenerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.google.android.material.button.MaterialButton) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is inside the 0x3 mask, so a full invalidate reapplies the current listener even
        // if none was ever set.
        mDirtyFlags = 0x2L;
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
    if (48 == variableId) {
      // A value that is not a View.OnClickListener throws ClassCastException; null is stored and
      // later passed to setOnClickListener on both views.
      this.clickListener = (View.OnClickListener) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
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
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once, after the lock is released, and the same listener instance goes to both views.
    android.view.View.OnClickListener clickListener = this.clickListener;

    if ((dirtyFlags & 0x3L) != 0) {
      this.mboundView0.setOnClickListener(clickListener);
      this.mboundView1.setOnClickListener(clickListener);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickListener
      flag 1 (0x2L): null
    flag mapping end*/
}
