/*
 * Wires one click listener onto a text view inside a FrameLayout root. setVariable with id 15
 * stores the listener, sets bit 1 and requests a rebind; invalidateAll sets bit 2. executeBindings
 * copies and clears the flags under the lock and, when either bit is set, assigns the listener,
 * which may be null.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding4.ClickListenerBaseBinding;

public final class ClickableTextBinding extends ClickListenerBaseBinding {
    // The bound variables and views under the names this class reads.
    public View.OnClickListener mClickListener;

    @NonNull
    public final TextView textView;

    // Invalidate flag manager
    public long mDirtyFlags = -1L;

    public ClickableTextBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Two slots: 0 the FrameLayout root, 1 the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ClickableTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
        );
        ((FrameLayout) bindings[0]).setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 2 makes the first pass assign the listener even before setVariable has been
                // called.
                mDirtyFlags =  2L;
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
        boolean variableSet = true;
            // Only id 15 is accepted; any other id returns false.
            if (15 == variableId) {
                this.mClickListener = (View.OnClickListener) variable;
                synchronized(this) {
                    mDirtyFlags |= 1L;
                }
                notifyPropertyChanged(15);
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
        // Snapshot and clear under the lock so a listener set during the pass schedules another
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        // Mask 0x3 matches a listener change or a full invalidate.
        if ((dirtyFlags & 0x3L) != 0) {
            this.textView.setOnClickListener(clickListener);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields.
        return false;
    }
}
