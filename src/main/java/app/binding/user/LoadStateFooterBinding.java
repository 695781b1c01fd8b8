/*
 * Binds a layout of a progress bar, a retry button and a message text to a load state, a retry
 * listener and a message resource id. setVariable stores each value, sets its bit in mDirtyFlags
 * and requests a rebind. executeBindings later snapshots and clears those bits under the lock,
 * then updates only the views whose inputs changed. The load state picks which of the three views
 * is visible, the listener goes on the button, and the resource id drives the message text.
 */
package app.binding.user;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding2.ViewExtensions;

import com.google.android.material.button.MaterialButton;

import jp.co.oblato.fenleno.data.entity.LoadState;

public final class LoadStateFooterBinding extends LoadStateFooterBindingBase  {

    public final ProgressBar progressBar;
    public final MaterialButton mboundView2;
    public final TextView messageText;

    public LoadStateFooterBinding(View root, DataBindingComponent bindingComponent) {
        // Fills four slots from the layout's binding tags: 0 the FrameLayout, 1 the progress bar,
        // 2 the button, 3 the message text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private LoadStateFooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((FrameLayout) bindings[0]).setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.mboundView2 = (MaterialButton) bindings[2];
        this.mboundView2.setTag(null);
        this.messageText = (TextView) bindings[3];
        this.messageText.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones, and this replaces it with
        // 0x8. Every mask in executeBindings (0xc, 0x9 and 0xa) includes 0x8, so the first pass
        // fills all three views.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a setVariable that runs during this pass sets its
        // bit in the fresh value and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        View.OnClickListener retryClickListener = this.retryClickListener;
        int msgResId = this.messageResId;
        LoadState loadState = this.loadState;
        int stateIsFailedViewGone = 0;
        int stateIsLoadingViewGone = 0;
        int stateIsSuccessViewGone = 0;

        // Mask 0xc means the state changed (0x4) or a full invalidation is pending (0x8). A null
        // state, or any state other than these three, leaves every comparison false, so all three
        // views become GONE.
        if ((dirtyFlags & 0xcL) != 0) {
                // read loadState == LoadState.FAILED
                boolean stateIsFailed = (loadState) == (LoadState.FAILED);
                // read loadState == LoadState.LOADING
                boolean stateIsLoading = (loadState) == (LoadState.LOADING);
                // read loadState == LoadState.SUCCESS
                boolean stateIsSuccess = (loadState) == (LoadState.SUCCESS);
        if((dirtyFlags & 0xcL) != 0) {
            if(stateIsFailed) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        if((dirtyFlags & 0xcL) != 0) {
            if(stateIsLoading) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        if((dirtyFlags & 0xcL) != 0) {
            if(stateIsSuccess) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }

            // read loadState == LoadState.FAILED ? View.VISIBLE : View.GONE
            stateIsFailedViewGone = stateIsFailed ? View.VISIBLE : View.GONE;
            // read loadState == LoadState.LOADING ? View.VISIBLE : View.GONE
            stateIsLoadingViewGone = stateIsLoading ? View.VISIBLE : View.GONE;
            // read loadState == LoadState.SUCCESS ? View.VISIBLE : View.GONE
            stateIsSuccessViewGone = stateIsSuccess ? View.VISIBLE : View.GONE;
        }
        // For FAILED only the button is shown, for LOADING only the progress bar, and for SUCCESS
        // only the message text.
        if ((dirtyFlags & 0xcL) != 0) {
            this.progressBar.setVisibility(stateIsLoadingViewGone);
            this.mboundView2.setVisibility(stateIsFailedViewGone);
            this.messageText.setVisibility(stateIsSuccessViewGone);
        }
        // Mask 0x9 means the listener changed (0x1) or a full invalidation is pending.
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView2.setOnClickListener(retryClickListener);
        }
        // Mask 0xa means the resource id changed (0x2) or a full invalidation is pending.
        if ((dirtyFlags & 0xaL) != 0) {
            ViewExtensions.setTextResOrEmpty(this.messageText, msgResId);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Overwrites the pending bits with 0x8 rather than adding to them, because 0x8 alone selects
     * every update in executeBindings.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Ids 63, 76 and 45 map to the listener, the resource id and the state, setting bits 0x1, 0x2
     * and 0x4. Any other id returns false and changes nothing. A null value for id 76 throws when
     * the Integer is unboxed into the int field.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        if (63 == variableId) {
            this.retryClickListener = (View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(63);
            super.requestRebind();
        }
        else if (76 == variableId) {
            this.messageResId = (Integer) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(76);
            super.requestRebind();
        }
        else {
            if (45 != variableId) {
                return false;
            }
            this.loadState = (LoadState) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(45);
            super.requestRebind();
        }
        return true;
    }

    /**
     * No observable fields are registered, so there is no field change to react to.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
