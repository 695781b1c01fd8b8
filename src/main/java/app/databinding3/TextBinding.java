/*
 * Binds a single String variable (id 18) into a TextView that is itself the root view. setVariable
 * sets bit 1, invalidateAll sets bit 2, and executeBindings writes the text when either bit is
 * set.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TextBinding extends BaseTextBinding {

  /**
   * Starts with every bit set until the constructor's invalidateAll call leaves only bit 2.
   */
  public long dirtyFlags = -1L;

  public TextBinding(View view, DataBindingComponent component) {
    super(component, view);
    Object[] visited = ViewDataBinding.mapBindings(component, view, 1, null, null);
    // There is only one tagged view, and it is the root at index 0.
    this.textView = ((TextView) visited[0]);
    this.textView.setTag(null);
    this.setRootTag(view);
    this.invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String text = this.text;
    // A null text clears the view, and the adapter skips the write when the text is unchanged.
    if((dirtyFlags & 3L) != 0) {
      TextViewBindingAdapter.setText(this.textView, text);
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
    // Variable ids other than 18 return false and leave the flags untouched.
    if (18 == variableId) {
      this.text = (String) value;
      synchronized (this) {
        this.dirtyFlags |= 1L;
      }
      this.notifyPropertyChanged(18);
      this.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public final TextView textView;
}
