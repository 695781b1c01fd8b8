/*
 * Shows one of three child views (a progress bar, a button or a text view) according to a
 * LoadState value, and attaches a click listener to the button. setVariable stores a value, sets
 * its dirty bit and requests a rebind. executeBindings then takes and clears the bits under the
 * object lock and applies only the parts those bits cover. Bit 1 is the listener, bit 2 the load
 * state, and bit 4 the full refresh set by invalidateAll.
 */
package app.binding.user;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.co.oblato.fenleno.data.entity.LoadState;

public final class LoadStateBinding extends LoadStateClickBindingBase {

    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 4
     * before any pass runs.
     */
    public long dirtyFlags = -1L;
    public final ProgressBar rankingFrame2;
    public final MaterialButton rankingFrame3;
    public final TextView rankingIcon1;

    public LoadStateBinding(View root, DataBindingComponent component) {
        super(component, root);
        // Asks for four slots: index 0 is the root FrameLayout, and indexes 1 to 3 are the three
        // children cast below.
        Object[] result = ViewDataBinding.mapBindings(component, root, 4, null, null);
        ((FrameLayout) result[0]).setTag(null);
        this.rankingFrame2 = (ProgressBar) result[1];
        this.rankingFrame2.setTag(null);
        this.rankingFrame3 = (MaterialButton) result[2];
        this.rankingFrame3.setTag(null);
        this.rankingIcon1 = (TextView) result[3];
        this.rankingIcon1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, because 4 matches both the 6 mask and the 5 mask in
            // executeBindings, so the next pass refreshes the visibilities and the listener
            // together.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Id 63 is the click listener and id 45 the load state. Any other id changes nothing and
        // returns false. Each branch stores the value before setting its bit, so the rebind it
        // requests sees the new value.
        if (63 == variableId) {
            this.clickListener = (View.OnClickListener) value;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(63);
            super.requestRebind();
        } else if (45 != variableId) {
            variableSet = false;
        } else {
            this.loadState = (LoadState) value;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(45);
            super.requestRebind();
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long bindingFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a setVariable that runs during this pass
            // sets a fresh bit for the next pass, and this reset does not erase it.
            bindingFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int bubbleResId = 0;
        View.OnClickListener clickListener = this.clickListener;
        int visibility1 = 0;
        int visibility2 = 0;
        int visibility3 = 0;
        LoadState loadState = this.loadState;
        if ((bindingFlags & 6) != 0) {
            LoadState loadState2 = LoadState.FAILED;
            boolean flag1 = loadState == loadState2;
            boolean flag2 = loadState == LoadState.LOADING;
            boolean flag3 = loadState == LoadState.SUCCESS;
            if ((bindingFlags & 6) != 0) {
                if (flag1) {
                    bindingFlags |= 64;
                } else {
                    bindingFlags |= 32;
                }
            }
            if ((bindingFlags & 6) != 0) {
                if (flag2) {
                    bindingFlags |= 256;
                } else {
                    bindingFlags |= 128;
                }
            }
            if ((bindingFlags & 6) != 0) {
                if (flag3) {
                    bindingFlags |= 16;
                } else {
                    bindingFlags |= 8;
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE. LOADING shows only the progress bar, FAILED
            // only the button and SUCCESS only the text; a null state hides all three.
            bubbleResId = (flag1) ? 0 : 8;
            visibility1 = (flag2) ? 0 : 8;
            visibility2 = (flag3) ? 0 : 8;
            visibility3 = visibility1;
        }
        if ((bindingFlags & 6) != 0) {
            this.rankingFrame2.setVisibility(visibility3);
            this.rankingFrame3.setVisibility(bubbleResId);
            this.rankingIcon1.setVisibility(visibility2);
        }
        // Mask 5 is bit 1 or bit 4, so a new listener on its own rebinds the button without
        // touching the visibilities.
        if ((bindingFlags & 5) != 0) {
            this.rankingFrame3.setOnClickListener(clickListener);
        }
    }
}
