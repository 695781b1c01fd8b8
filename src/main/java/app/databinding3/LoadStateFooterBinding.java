/*
 * Binds a paging footer to a LoadState. setVariable stores either the retry listener or the state
 * in base-class fields, sets a dirty bit and requests a rebind. executeBindings later reads and
 * clears the bits and shows one of the progress bar, retry button or message text for LOADING,
 * FAILED or SUCCESS. Any other state, null included, hides all three. The constructor's
 * invalidateAll makes the first pass apply both the state and the listener.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

import app.binding.user.LoadStateClickBindingBase;
import jp.co.oblato.fenleno.data.entity.LoadState;

public final class LoadStateFooterBinding extends LoadStateClickBindingBase {

    /**
     * Bits: 0x1 listener changed, 0x2 load state changed, 0x4 full refresh. The constructor
     * overwrites the -1 start value.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final MaterialButton retryButton;

    @NonNull
    public final TextView messageText;

    public LoadStateFooterBinding(@NonNull View rootView,
            @NonNull DataBindingComponent bindingComponent) {
        super(bindingComponent, rootView);
        // Four tagged views fill slots 0 to 3: root frame, progress bar, retry button and message
        // text.
        Object[] bindings = mapBindings(bindingComponent, rootView, 4, null, null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.retryButton = (MaterialButton) bindings[2];
        this.retryButton.setTag(null);
        this.messageText = (TextView) bindings[3];
        this.messageText.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x4 sits in both apply masks, 0x6 and 0x5, so visibility and the listener are both
            // refreshed.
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
        // Id 63 carries the retry listener and id 45 the load state. Any other id returns false
        // without touching the bits.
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
        // No observable fields are used here, so no field change ever marks this footer dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Zeroing the stored bits in the same locked step keeps a variable set during this
            // pass for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        View.OnClickListener clickListener = this.clickListener;
        LoadState loadState = this.loadState;
        int loadStateFAILEDRetryButtonVISIBLERetryButtonGONE = 0;
        int loadStateLOADINGProgressBarVISIBLEProgressBarGONE = 0;
        int loadStateSUCCESSMessageTextVISIBLEMessageTextGONE = 0;

        // 0x6 means a new state or a full refresh. A listener-only change (0x1) skips the
        // visibility work and leaves the three values at 0.
        if ((dirtyFlags & 0x6L) != 0) {
            boolean loadStateFAILED = (loadState) == (LoadState.FAILED);
            boolean loadStateLOADING = (loadState) == (LoadState.LOADING);
            boolean loadStateSUCCESS = (loadState) == (LoadState.SUCCESS);
            // These bits land only in the local copy; the apply checks below look at masks 0x6 and
            // 0x5 alone.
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
            // Example: FAILED gives retry VISIBLE, progress GONE and message GONE. For null every
            // comparison is false, so all three are GONE.
            loadStateFAILEDRetryButtonVISIBLERetryButtonGONE = loadStateFAILED ? View.VISIBLE : View.GONE;
            loadStateLOADINGProgressBarVISIBLEProgressBarGONE = loadStateLOADING ? View.VISIBLE : View.GONE;
            loadStateSUCCESSMessageTextVISIBLEMessageTextGONE = loadStateSUCCESS ? View.VISIBLE : View.GONE;
        }
        if((dirtyFlags & 0x6L) != 0) {
            progressBar.setVisibility(loadStateLOADINGProgressBarVISIBLEProgressBarGONE);
            retryButton.setVisibility(loadStateFAILEDRetryButtonVISIBLERetryButtonGONE);
            messageText.setVisibility(loadStateSUCCESSMessageTextVISIBLEMessageTextGONE);
        }
        // The retry listener is rebound when it changes or on a full refresh, whatever the current
        // state.
        if ((dirtyFlags & 0x5L) != 0) {
            this.retryButton.setOnClickListener(clickListener);
        }
    }
}
