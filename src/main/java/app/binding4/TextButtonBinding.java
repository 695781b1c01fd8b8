/*
 * Binds two click listeners to a row that holds a text label and a Material button, with no other
 * bound values. setVariable stores a listener, ORs its bit into mDirtyFlags and schedules a
 * rebind. executeBindings clears the flags under the lock and installs only the listener whose
 * bit, or the full-pass bit 0x4, is set.
 */
package app.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.ui.binding.TextAwareBinding;

public final class TextButtonBinding extends TextAwareBinding {
  // views
  @NonNull
  public final android.widget.TextView mLabel;
  @NonNull
  public final com.google.android.material.button.MaterialButton mActionButton;

  // dirty flag
  // Variables 68 and 84: the action button's and the view's click listeners.
  public android.view.View.OnClickListener mLabelView;
  public android.view.View.OnClickListener mClickListener;
  /**
   * Starts at -1, which counts as pending, until the constructor's invalidateAll replaces it with
   * 0x4.
   */
  public long mDirtyFlags = -1L;

  public TextButtonBinding(@NonNull android.view.View root, DataBindingComponent bindingComponent) {
    // No id table is passed: all three slots, the root, the label and the button, are found by
    // binding tag.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }
  private TextButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    this.mLabel = (android.widget.TextView) bindings[1];
    this.mLabel.setTag(null);
    this.mActionButton = (com.google.android.material.button.MaterialButton) bindings[2];
    this.mActionButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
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
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Id 68 sets bit 0x1 and id 84 sets bit 0x2; any other id returns false and changes nothing.
   */
  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (68 == variableId) {
      this.mLabelView = (android.view.View.OnClickListener) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(68);
      super.requestRebind();
    }
    else if (84 == variableId) {
      this.mClickListener = (android.view.View.OnClickListener) variable;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(84);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener labelView = mLabelView;
    android.view.View.OnClickListener clickListener = mClickListener;
    // The field named mLabelView is installed on mActionButton, and mClickListener on mLabel; a
    // null value for either id clears that view's listener.
    if ((dirtyFlags & 0x5L) != 0) {
        this.mActionButton.setOnClickListener(labelView);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        this.mLabel.setOnClickListener(clickListener);
    }
  }
}
