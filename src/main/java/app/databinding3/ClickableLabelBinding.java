/*
 * Attaches a click listener to a single TextView for a data-binding layout. setVariable stores the
 * listener in the inherited clickListener field and sets dirty bit 1, and invalidateAll sets bit
 * 2. executeBindings reads and clears the bits under the object lock, then applies the listener to
 * the label when either bit is set.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding4.ClickListenerBaseBinding;

public final class ClickableLabelBinding extends ClickListenerBaseBinding {
    public final TextView label;
    public long dirtyFlags = -1L;

    public ClickableLabelBinding(View view, DataBindingComponent parent) {
        // mapBindings walks the inflated view and returns an array with 1 slot, which holds the
        // TextView used as label.
        this(view, parent, ViewDataBinding.mapBindings(parent, view, 1, null, null));
    }

    private ClickableLabelBinding(View view, DataBindingComponent parent, Object[] bindings) {
        super(parent, view);
        this.label = (TextView) bindings[0];
        this.label.setTag(null);
        setRootTag(view);
        // Replaces the initial -1 flags with bit 2, so the first executeBindings attaches the
        // listener even if none was set, in which case it attaches null.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        View.OnClickListener clickListener = this.clickListener;
        if ((j & 3L) != 0L) {
            this.label.setOnClickListener(clickListener);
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
        if (16 != variableId) {
            return false;
        }
        this.clickListener = (View.OnClickListener) variable;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
        return true;
    }
}
