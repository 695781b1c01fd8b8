/*
 * Binds one click listener onto a FrameLayout root that wraps a TextView found by its view id. The
 * constructor maps the views, and invalidateAll then marks everything dirty. setVariable stores
 * the listener and sets its own dirty bit. executeBindings later reads and clears the bits under
 * the lock and applies the listener when either bit is set. Bit 0x1 means the listener changed and
 * bit 0x2 means a full refresh.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.TextAwareBinding;
import jp.co.oblato.fenleno.R;

public final class BackButtonBinding extends TextAwareBinding {
    /**
     * Maps R.id.back_button to slot 1 of the array that mapBindings fills, so that view is found
     * by its id rather than by a binding tag.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_button, 1);
    }
    public long mDirtyFlags = -1L;
    public final FrameLayout mboundView0;

    public BackButtonBinding(View root, DataBindingComponent bindingComponent) {
        // Asks for 2 slots: slot 0 holds the root and slot 1 the view listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private BackButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the -1 start value with only the full-refresh bit, so the first executeBindings
        // applies the listener even if none was ever set.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any dirty bit remains, that is from construction until the next
        // executeBindings, and again after each setVariable.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id is refused with false. The cast throws ClassCastException if the value is
        // not a View.OnClickListener, while null is accepted and is later passed to
        // setOnClickListener as is.
        if (59 == variableId) {
            this.clickListener = (View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(59);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together means a setVariable that runs during binding
        // leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        // 0x3 covers both bits: after invalidateAll and a new listener the flags are 0x2 | 0x1 =
        // 0x3, and either bit alone is also enough.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setOnClickListener(clickListener);
        }
    }
}
