/*
 * Binding for a layout whose single bound view is a ProgressBar and which has no variables. Its
 * dirty-flag cycle therefore only schedules and clears rebinds and never touches the view.
 */
package app.lorneMex.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;

import app.binding4.BaseBinding;

public final class ProgressBarBinding extends BaseBinding {
  /**
   * -1 sets every bit, so the binding counts as pending from construction until the first
   * executeBindings.
   */
  public long mDirtyFlags = -1L;

  public ProgressBarBinding(View root, DataBindingComponent bindingComponent) {
    super(bindingComponent, root);
    final Object[] bindings = mapBindings(bindingComponent, root, 1, null, null);
    final ProgressBar progressBar = (ProgressBar) bindings[0];
    // Clears the tag that data binding used to find the view, once mapBindings is done.
    progressBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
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
  public final boolean setVariable(int variableId, Object variable) {
    // There are no variables, so every id is reported as accepted and the value is dropped.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
