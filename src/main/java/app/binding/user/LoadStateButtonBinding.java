/*
 * Shows a reload control inside a frame: a progress bar and a MaterialButton, driven by a
 * LoadState and a click listener. setVariable stores a value, sets its dirty bit and requests a
 * rebind. executeBindings later takes and clears the bits under the lock and updates only the
 * views whose inputs changed. Bit 0x1 tracks the load state, 0x2 the listener and 0x4 a full
 * rebind; the constructor sets 0x4 through invalidateAll, so the first pass binds everything.
 */
package app.binding.user;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.databinding2.BindingBase;
import jp.co.oblato.fenleno.data.entity.LoadState;

public final class LoadStateButtonBinding extends BindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with the
     * full-rebind bit alone.
     */
    public long mDirtyFlags = -1L;
    public LoadState mLoadState;
    public View.OnClickListener mOnClickReload;
    public final ProgressBar progressBar;

    public LoadStateButtonBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, bindings(bindingComponent, root));
    }

    private static Object[] bindings(DataBindingComponent bindingComponent, View root) {
        // Three slots come back from the inflated views: slot 0 is the frame, slot 1 the progress
        // bar, and slot 2 the button handed to the base class as primaryView.
        return ViewDataBinding.mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds
        );
    }

    private LoadStateButtonBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[2]
        );
        ((FrameLayout) bindings[0]).setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        ((MaterialButton) this.primaryView).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The bits are assigned rather than ORed, which drops nothing because 0x4 is part of
            // both masks in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change marks this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (45 == variableId) {
            mLoadState = (LoadState) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(45);
            super.requestRebind();
        }
        else {
            // Any id other than 45 or 64 returns false and leaves both fields and the flags
            // untouched.
            if (64 != variableId) {
                return false;
            }
            mOnClickReload = (View.OnClickListener) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(64);
            super.requestRebind();
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are snapshotted and cleared under the lock, so a setVariable that lands
            // during this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // localize variables for thread safety
        // loadState == LoadState.FAILED ? View.VISIBLE :  View.GONE
        int loadStateLoadStateFailedViewVISIBLEViewGONE;
        // loadState == LoadState.FAILED ? View.GONE :  View.VISIBLE
        int loadStateLoadStateFailedViewGONEViewVISIBLE = 0;
        // loadState
        LoadState loadState = mLoadState;
        // onClickReload
        View.OnClickListener onClickReload = mOnClickReload;

        // Mask 0x5 means the load-state bit or a full rebind. Example: FAILED shows the button
        // with VISIBLE and hides the progress bar with GONE; null or any other state leaves the
        // progress bar at its initial 0, which is View.VISIBLE, and hides the button.
        if ((dirtyFlags & 0x5L) != 0) {
            // read loadState == LoadState.FAILED
            boolean loadStateLoadStateFailed = loadState == LoadState.FAILED;
            if(loadStateLoadStateFailed) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x10L;
            }
            loadStateLoadStateFailedViewVISIBLEViewGONE = loadStateLoadStateFailed ? View.VISIBLE : View.GONE;
            if (loadStateLoadStateFailed) {
                loadStateLoadStateFailedViewGONEViewVISIBLE = View.GONE;
            }
        } else {
            loadStateLoadStateFailedViewVISIBLEViewGONE = 0;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.progressBar.setVisibility(loadStateLoadStateFailedViewGONEViewVISIBLE);
            ((MaterialButton) this.primaryView).setVisibility(loadStateLoadStateFailedViewVISIBLEViewGONE);
        }
        // Mask 0x6 rebinds the click listener on its own bit or on a full rebind, separately from
        // the load state.
        if ((dirtyFlags & 0x6L) != 0) {
            ((MaterialButton) this.primaryView).setOnClickListener(onClickReload);
        }
    }

}
