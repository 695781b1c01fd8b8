/*
 * Binds a label and a click listener to a row. The label goes to the TextView, replaced by the
 * live_streaming_king string resource when it is empty, and the listener goes to both the root and
 * the button. setVariable sets bit 0x1 for text (id 78) or 0x2 for the listener (id 48), and
 * invalidateAll sets 0x4. executeBindings rewrites the text under mask 0x5 and the listeners under
 * mask 0x6.
 */
package app.databinding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.co.oblato.fenleno.R;

public final class LiveStreamingBindingImpl extends LiveStreamingBaseBinding  {

  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;
  @NonNull
  public final android.widget.TextView mboundView1;
  @NonNull
  public final com.google.android.material.button.MaterialButton mboundView2;

  public LiveStreamingBindingImpl(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }
  private LiveStreamingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // 0x4 is in both masks, so a full invalidate rewrites the text and both listeners.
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
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (78 == variableId) {
      // The value must be a String or null; any other type throws ClassCastException.
      this.text = (String) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(78);
      super.requestRebind();
    }
    else if (48 == variableId) {
      this.clickListener = (View.OnClickListener) variable;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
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
    // No observable sources are registered, so field changes never occur.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are copied and cleared under the lock, so a setVariable that arrives mid-pass
      // sets fresh bits for the next pass.
      mDirtyFlags = 0;
    }
    java.lang.String text = this.text;
    boolean textIsEmpty = false;
    android.view.View.OnClickListener clickListener = this.clickListener;
    java.lang.String textOrDefault = null;

    if ((dirtyFlags & 0x5L) != 0) {

        // textIsEmpty stays false for null, so null text is not replaced by the resource, and null
        // is what reaches setText.
        if (text != null) {
            // read text.isEmpty()
            textIsEmpty = text.isEmpty();
        }
        if((dirtyFlags & 0x5L) != 0) {
            if(textIsEmpty) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        // Examples: "" shows the live_streaming_king string from the TextView's resources, "abc"
        // shows "abc" unchanged, and null passes null.
        if (textIsEmpty) {
            {
                // read @string/live_streaming_king
                textOrDefault = mboundView1.getResources().getString(R.string.live_streaming_king);
            }
        }
        else {
            {
                // read text
                textOrDefault = text;
            }
        }
    }
    // The listener goes on both views when the listener or invalidate bit is set; the text is
    // rewritten only for the text or invalidate bit.
    if ((dirtyFlags & 0x6L) != 0) {
      this.mboundView0.setOnClickListener(clickListener);
      this.mboundView2.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, textOrDefault);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): text
      flag 1 (0x2L): clickListener
      flag 2 (0x4L): null
      flag 3 (0x8L): text.isEmpty() ? @string/live_streaming_king : text
      flag 4 (0x10L): text.isEmpty() ? @string/live_streaming_king : text
    flag mapping end*/
}
