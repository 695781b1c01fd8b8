/*
 * Binds no variables: the layout's single TextView only has its lookup tag cleared at
 * construction. invalidateAll sets dirty bit 1 and requests a rebind, executeBindings just clears
 * the flags, and setVariable accepts any id and value without storing them, always returning true.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding4.BaseBinding;

public final class TagOnlyBinding extends BaseBinding {
    public long dirtyFlags = -1L;

    public TagOnlyBinding(View view, DataBindingComponent parent) {
        // One slot, holding the TextView.
        this(view, parent, ViewDataBinding.mapBindings(parent, view, 1, null, null));
    }

    private TagOnlyBinding(View view, DataBindingComponent parent, Object[] bindings) {
        super(parent, view);
        ((TextView) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Because this returns true for every id, a caller setting a variable this layout lacks
        // gets no failure signal.
        return true;
    }
}
