/*
 * Data binding for the main screen's tabs. The static table maps the pager and tab bar ids to
 * slots 1 and 2 of the array that mapBindings fills from the root, and the constructor hands those
 * views to MainTabsBinding. With no variables, a rebind only clears the dirty flag.
 */
package app.main.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import jp.co.oblato.fenleno.R;

public final class MainTabsBindingImpl extends MainTabsBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, with all bits set, and invalidateAll sets it to 1. Either way
     * hasPendingBindings reports work until executeBindings zeroes it.
     */
    public long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
    }

    public MainTabsBindingImpl(View root, DataBindingComponent bindings) {
        // 3 is the slot count: the root at 0, then the two views with ids.
        this(bindings, root, mapBindings(bindings, root, 3, null, sViewsWithIds));
    }

    private MainTabsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TabLayout) bindings[2], (ViewPager2) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no layout variables, and every id is reported as accepted.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
