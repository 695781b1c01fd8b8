/*
 * Shows a progress bar until a LoadState reaches SUCCESS. setVariable stores the state in the
 * inherited value field and sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings takes
 * and clears the bits under the lock, then sets the bar's visibility when either bit is set.
 */
package app.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.oblato.fenleno.data.entity.LoadState;

public final class LoadStateProgressBinding extends LoadStateBinding {
    public long mDirtyFlags = -1L;
    public final ProgressBar mboundView1;

    public LoadStateProgressBinding(View root, DataBindingComponent bindingComponent) {
        // Two slots: the FrameLayout root in slot 0 and the progress bar in slot 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private LoadStateProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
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
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (45 == variableId) {
            // The cast rejects anything but a LoadState with ClassCastException, so a value set
            // through this method is a LoadState or null.
            this.value = (LoadState) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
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
        // Reads value back with a cast, so a non-LoadState written straight into the public field
        // would throw ClassCastException here.
        LoadState value = (LoadState) this.value;
        int mboundView1AndroidGoneValueSUCCESSViewVISIBLE = 0;

        // Only SUCCESS hides the bar. LOADING, FAILED and null all leave it VISIBLE, since null
        // compares unequal to SUCCESS.
        if ((dirtyFlags & 0x3L) != 0) {


                    // read value == LoadState.SUCCESS ? View.GONE : View.VISIBLE
                    mboundView1AndroidGoneValueSUCCESSViewVISIBLE = ((value == LoadState.SUCCESS) ? (View.GONE) : (View.VISIBLE));
                if((dirtyFlags & 0x3L) != 0) {
                    if((value == LoadState.SUCCESS)) {
                            dirtyFlags |= 0x4L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setVisibility(mboundView1AndroidGoneValueSUCCESSViewVISIBLE);
        }
    }
}
