/*
 * Drives a paging list item from a LoadState. The retry listener and the state arrive through
 * setVariable, each setting its own dirty bit. executeBindings later reads and clears the bits
 * under the lock. It then shows the progress bar while LOADING, the retry button when FAILED and
 * the container when SUCCESS, and hides all three for any other value including null. The retry
 * listener is reattached only when it changes or on a full refresh.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

import app.binding.user.LoadStateClickBindingBase;
import jp.co.oblato.fenleno.data.entity.LoadState;

public final class LoadStateItemBinding extends LoadStateClickBindingBase {

    /**
     * Bits: 0x1 listener changed, 0x2 load state changed, 0x4 full refresh. The constructor's
     * invalidateAll replaces the -1 start value.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final MaterialButton retryButton;

    public LoadStateItemBinding(@NonNull View rootView,
            @NonNull DataBindingComponent bindingComponent) {
        super(bindingComponent, rootView);
        // Slots are 0 root frame, 1 progress bar, 2 retry button and 3 container. This is why the
        // container is assigned after the button.
        Object[] bindings = mapBindings(bindingComponent, rootView, 4, null, null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.retryButton = (MaterialButton) bindings[2];
        this.retryButton.setTag(null);
        this.container = (LinearLayout) bindings[3];
        this.container.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Both apply masks, 0x6 and 0x5, include 0x4, so this refreshes visibility and the
            // listener together.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 63 sets the retry listener and id 45 the load state. An unrecognised id returns false
        // and marks nothing dirty.
        if (63 == variableId) {
            this.clickListener = (View.OnClickListener) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(63);
            super.requestRebind();
        }
        else if (45 == variableId) {
            this.loadState = (LoadState) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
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
        // Returns false for every change because this item observes no fields.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are copied and zeroed atomically, so a setVariable racing with this pass is
            // handled by the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        View.OnClickListener clickListener = this.clickListener;
        LoadState loadState = this.loadState;
        int loadStateFAILEDRetryButtonVISIBLERetryButtonGONE = 0;
        int loadStateLOADINGProgressBarVISIBLEProgressBarGONE = 0;
        int loadStateSUCCESSContainerVISIBLEContainerGONE = 0;

        // Only a new state or a full refresh recomputes visibility. A listener-only change leaves
        // the three locals at 0 and unapplied.
        if ((dirtyFlags & 0x6L) != 0) {
            boolean loadStateFAILED = (loadState) == (LoadState.FAILED);
            boolean loadStateLOADING = (loadState) == (LoadState.LOADING);
            boolean loadStateSUCCESS = (loadState) == (LoadState.SUCCESS);
            // These bits are written only to the local copy and are not read by the apply checks
            // below.
            if((dirtyFlags & 0x6L) != 0) {
                if(loadStateFAILED) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                    }
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(loadStateLOADING) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                    }
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(loadStateSUCCESS) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                    }
                }
            // Example: LOADING gives progress VISIBLE, retry GONE and container GONE. SUCCESS
            // shows only the container.
            loadStateFAILEDRetryButtonVISIBLERetryButtonGONE = loadStateFAILED ? View.VISIBLE : View.GONE;
            loadStateLOADINGProgressBarVISIBLEProgressBarGONE = loadStateLOADING ? View.VISIBLE : View.GONE;
            loadStateSUCCESSContainerVISIBLEContainerGONE = loadStateSUCCESS ? View.VISIBLE : View.GONE;
        }
        if((dirtyFlags & 0x6L) != 0) {
            progressBar.setVisibility(loadStateLOADINGProgressBarVISIBLEProgressBarGONE);
            retryButton.setVisibility(loadStateFAILEDRetryButtonVISIBLERetryButtonGONE);
            container.setVisibility(loadStateSUCCESSContainerVISIBLEContainerGONE);
        }
        // The listener is reattached for 0x1 or a full refresh, independent of which state is
        // showing.
        if ((dirtyFlags & 0x5L) != 0) {
            this.retryButton.setOnClickListener(clickListener);
        }
    }
}
