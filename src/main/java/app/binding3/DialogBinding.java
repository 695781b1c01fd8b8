/*
 * Binds a dialog layout whose five child views are located by resource id instead of by binding
 * tags. The static viewIdMap tells mapBindings which array slot each id fills. The public
 * constructor builds that array, and the private constructor hands the slots to DialogBaseBinding
 * as fields. There are no variables, so binding only clears the dirty bits.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.co.oblato.fenleno.R;

public final class DialogBinding extends DialogBaseBinding {
    /**
     * Shared by every instance and filled once in the static block, before any constructor can use
     * it.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(R.id.banner, 2);
        viewIdMap.put(R.id.message, 3);
        viewIdMap.put(R.id.post_button, 4);
        viewIdMap.put(R.id.close_button, 5);
    }

    public DialogBinding(View view, DataBindingComponent component) {
        this(view, component, mapBindings(component, view, 6, null, viewIdMap));
    }

    private DialogBinding(View view, DataBindingComponent component, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not in slot order: image 2,
        // close 5, message 3, post 4, title 1. Changing the map means changing these indexes too.
        super(component, view, (ImageView) bindings[2], (MaterialButton) bindings[5], (TextView) bindings[3], (MaterialButton) bindings[4], (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        return true;
    }
}
