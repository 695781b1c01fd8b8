/*
 * Binds a layout whose root is a NestedScrollableHost wrapping an EpoxyRecyclerView, and hands the
 * list to the base class. Nothing in it is bound to an expression. The dirty-flag cycle therefore
 * only records that a first bind is pending, and executeBindings just clears that record.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.airbnb.epoxy.EpoxyRecyclerView;

import jp.co.oblato.fenleno.core.ui.common.NestedScrollableHost;

public final class NestedEpoxyListBinding extends EpoxyListBindingBase {

    /**
     * Maps the list's id to slot 1 of the array that mapBindings fills; slot 0 is the root host.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(jp.co.oblato.fenleno.R.id.list, 1);
    }
    // runtime
    public long dirtyFlags = -1L;

    public NestedEpoxyListBinding(
        @NonNull View root,
        @Nullable DataBindingComponent component
    ) {
        this(root, component, mapBindings(component, root, 2, null, sViewsWithIds));
    }

    private NestedEpoxyListBinding(
        View root,
        DataBindingComponent component,
        Object[] views
    ) {
        // views[1] is the list found through sViewsWithIds; the root host at views[0] only has its
        // tag cleared and is not kept.
        super(component, root, (EpoxyRecyclerView) views[1]);
        ((NestedScrollableHost) views[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the 0x1 set by
            // invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(
        int variableId,
        @Nullable Object variable
    ) {
        // Reports every variable id as set and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object,
            int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0x0L;
        }
    }
}
