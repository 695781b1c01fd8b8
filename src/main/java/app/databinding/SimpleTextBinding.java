/*
 * Sets a string and a click listener on a single TextView that is the layout root. The text uses
 * id 38 and bit 1, the listener uses id 37 and bit 2, and invalidateAll sets bit 4 for a full
 * pass. Each setVariable call stores its value, marks its bit and requests a rebind.
 * executeBindings copies and clears the flags under the lock, then updates only the property whose
 * own bit, or the full bit, is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.databinding4.LiveStreamingBaseBinding;

public final class SimpleTextBinding extends LiveStreamingBaseBinding {
    // The bound variables and views under the names this class reads.
    public String mText;
    public View.OnClickListener mClickListener;

    @NonNull
    public final TextView textView;

    // Invalidate flag manager
    public long mDirtyFlags = -1L;

    public SimpleTextBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // One slot, for the root text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private SimpleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
        );
        this.textView = (TextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 4 alone satisfies both masks in executeBindings.
                mDirtyFlags =  4L;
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
    public final boolean setVariable(int variableId, Object variable)  {
        // Check for variable ID.
        if (38 == variableId) {
            this.mText = (java.lang.String) variable;
            synchronized(this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(38);
            super.requestRebind();
        }
        else if (37 == variableId) {
            this.mClickListener = (View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(37);
            super.requestRebind();
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so a value set during the pass schedules another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = mText;
        android.view.View.OnClickListener clickListener = mClickListener;

        // Mask 0x6 matches a listener change or a full pass; changing only the text leaves the
        // listener alone.
        if ((dirtyFlags & 0x6L) != 0) {
            this.textView.setOnClickListener(clickListener);
        }
        // Mask 0x5 matches a text change or a full pass; a null text is handed to the adapter as
        // it is.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields.
        return false;
    }
}
