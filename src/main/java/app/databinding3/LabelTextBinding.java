/*
 * Binds a String onto one TextView inside a LinearLayout root for a data-binding layout.
 * setVariable accepts only variable id 18, storing the text in the inherited field and setting
 * dirty bit 1, and invalidateAll sets bit 2. executeBindings snapshots and clears the bits under
 * the lock, then pushes the text to labelView when either bit is set.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class LabelTextBinding extends BaseTextBinding {
    public final TextView labelView;
    public long dirtyFlags = -1L;

    public LabelTextBinding(View view, DataBindingComponent parent) {
        // Two slots: index 0 is the LinearLayout root and index 1 the TextView.
        this(view, parent, ViewDataBinding.mapBindings(parent, view, 2, null, null));
    }

    private LabelTextBinding(View view, DataBindingComponent parent, Object[] bindings) {
        super(parent, view);
        ((LinearLayout) bindings[0]).setTag(null);
        this.labelView = (TextView) bindings[1];
        this.labelView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        String text;
        // Clearing inside the lock means a setVariable that races with this call sets a fresh bit
        // and schedules another pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        text = this.text;
        if ((3L & j) != 0L) {
            TextViewBindingAdapter.setText(this.labelView, text);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, which tells the caller this layout has no such variable.
        if (18 != variableId) {
            return false;
        }
        this.text = (String) variable;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
        return true;
    }
}
