/*
 * Shows a load-more footer as either a progress bar or a MaterialButton, chosen by a LoadState,
 * and wires a click listener to the button. setVariable stores each of the two variables with its
 * own dirty bit: 0x1 for the listener and 0x2 for the load state. invalidateAll sets 0x4.
 * executeBindings reads and clears the bits under the lock, then updates only the views whose
 * inputs changed.
 */
package app.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.binding.user.LoadStateClickBindingBase;
import jp.co.oblato.fenleno.data.entity.LoadState;

public final class LoadMoreFooterBinding extends LoadStateClickBindingBase {
    public long mDirtyFlags = -1L;
    public final ProgressBar progressBar;
    /**
     * Taken from slot 2; its visibility follows the FAILED state and it receives the click
     * listener.
     */
    public final MaterialButton mboundView2;

    public LoadMoreFooterBinding(View root, DataBindingComponent bindingComponent) {
        // Three slots and no id map: the root is in slot 0, the progress bar in slot 1 and the
        // button in slot 2, all found through binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private LoadMoreFooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((FrameLayout) bindings[0]).setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.mboundView2 = (MaterialButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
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
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids other than 63 and 45 return false. Each cast throws ClassCastException when the
        // value has the wrong type.
        if (63 == variableId) {
            this.clickListener = (View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(63);
            super.requestRebind();
        }
        else if (45 == variableId) {
            this.loadState = (LoadState) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(45);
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        LoadState loadState = this.loadState;
        int maButtonVISIBLE = 0;
        int progressBarVISIBLE = 0;
        boolean loadStateFAILED = false;
        boolean loadStateLOADING = false;

        // 0x6 is the load-state bit or the refresh bit, so visibility is worked out only when the
        // state changed or everything was invalidated.
        if ((dirtyFlags & 0x6L) != 0) {


                    // read loadState == LoadState.FAILED
                    loadStateFAILED = (loadState) == (LoadState.FAILED);
                    // read loadState == LoadState.LOADING
                    loadStateLOADING = (loadState) == (LoadState.LOADING);
                if((dirtyFlags & 0x6L) != 0) {
                    if(loadStateFAILED) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(loadStateLOADING) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read loadState == LoadState.FAILED ? View.VISIBLE : View.GONE
                    maButtonVISIBLE = ((loadStateFAILED) ? (View.VISIBLE) : (View.GONE));

                    // read loadState == LoadState.LOADING ? View.VISIBLE : View.GONE
                    progressBarVISIBLE = ((loadStateLOADING) ? (View.VISIBLE) : (View.GONE));
        }
        // LOADING makes the progress bar VISIBLE and the button GONE, and FAILED does the reverse.
        // SUCCESS or a null state fails both == identity tests, so both views go GONE.
        if ((dirtyFlags & 0x6L) != 0) {
            this.progressBar.setVisibility(progressBarVISIBLE);
            this.mboundView2.setVisibility(maButtonVISIBLE);
        }
        // 0x5 is the listener bit or the refresh bit, so a state change alone (0x2) leaves the
        // listener untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView2.setOnClickListener(clickListener);
        }
    }
}
