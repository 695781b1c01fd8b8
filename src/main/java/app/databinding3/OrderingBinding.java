/*
 * Binds the ordering screen, a toolbar over an EpoxyRecyclerView, with no variables. Its only work
 * is adding a divider to the list, done when a full invalidation sets bit 1.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.MaterialToolbar;

import app.ui.binding2.ViewExtensions;

import jp.co.oblato.fenleno.R;

public final class OrderingBinding extends RecyclerToolbarBinding {
    /**
     * The toolbar and the ordering view have no binding tag and take slots 2 and 3; slots 0 and 1
     * are the tagged root and list.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    @Override
    public final boolean setVariable(int variableId, @Nullable Object view) {
        // Returns true for any id and stores nothing, so no variable changes what is shown.
        return true;
    }

    static {
        viewIdMap.put(R.id.toolbar, 2);
        viewIdMap.put(R.id.ordering, 3);
    }

    public OrderingBinding(@NonNull View view, @NonNull DataBindingComponent dataBindingComponent) {
        // Four slots: root, list, toolbar and the ordering view.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, viewIdMap));
    }

    private OrderingBinding(@NonNull View view, @NonNull DataBindingComponent dataBindingComponent, Object[] mapBindings) {
        super(view, (EpoxyRecyclerView) mapBindings[1], (MaterialToolbar) mapBindings[2], dataBindingComponent);
        this.recyclerView.setTag(null);
        ((LinearLayout) mapBindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag, so each invalidation leads to exactly one divider pass.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, @Nullable Object obj, int i2) {
        // Nothing is observed, so no external change marks the binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs on the first bind and after each later invalidateAll; other rebinds find bit 1
        // clear.
        if ((j & 1) != 0) {
            EpoxyRecyclerView epoxyRecyclerView = this.recyclerView;
            ViewExtensions.addDivider(epoxyRecyclerView, AppCompatResources.getDrawable(epoxyRecyclerView.getContext(), R.drawable.divider));
        }
    }
}
