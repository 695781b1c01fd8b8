/*
 * Binds one click listener onto a MaterialButton inside a FrameLayout root. setVariable stores the
 * listener and sets bit 1, and invalidateAll sets bit 2. executeBindings takes and clears the
 * flags under the lock, then applies the listener when either bit is set.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import listener.ListenerBinding;

public final class ActionButtonBinding extends ListenerBinding {

  /**
   * Starts with every bit set, and the constructor's invalidateAll call replaces it with bit 2
   * alone.
   */
  public long dirtyFlags = -1L;

  public ActionButtonBinding(View view, DataBindingComponent component) {
    super(component, view);
    // Two tagged views are expected: index 0 is the root layout and index 1 is the button.
    Object[] visited = ViewDataBinding.mapBindings(component, view, 2, null, null);
    ((FrameLayout) visited[0]).setTag(null);
    this.actionButton = ((MaterialButton) visited[1]);
    this.actionButton.setTag(null);
    this.setRootTag(view);
    this.invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags under the lock means a setVariable call made during this pass
    // sets bits for the next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final View.OnClickListener value = this.value;
    // Mask 3 covers a new listener (bit 1) or a full rebind (bit 2). A null listener removes the
    // button's click handling.
    if((dirtyFlags & 3L) != 0) {
      this.actionButton.setOnClickListener(value);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 2L;
    }
    this.requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object value) {
    boolean variableSet = true;
    // Only variable id 16 is accepted, and any other id returns false.
    if (16 == variableId) {
      this.value = (android.view.View.OnClickListener) value;
      synchronized (this) {
        this.dirtyFlags |= 1L;
      }
      this.notifyPropertyChanged(16);
      this.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public final MaterialButton actionButton;
}
