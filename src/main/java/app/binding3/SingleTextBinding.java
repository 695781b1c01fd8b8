/*
 * Binds a layout whose root is a single TextView and which has no variables. Construction clears
 * the root's tag and schedules one pass. That pass only resets the dirty bits, so the text stays
 * as the layout defines it.
 */
package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding4.BaseBinding;

public final class SingleTextBinding extends BaseBinding {
    public long dirtyFlags;

    public SingleTextBinding(View view, DataBindingComponent component) {
        super(component, view);
        this.dirtyFlags = -1L;
        ((TextView) mapBindings(component, view, 1, null, null)[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Leaves one bit pending until executeBindings clears it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int index, Object obj, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object obj) {
        // Reports every variable id as handled while storing nothing.
        return true;
    }
}
