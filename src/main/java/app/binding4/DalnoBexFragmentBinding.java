/*
 * Binds the ended-live layout. The close image and the list go to the DalnoBexBinding parent,
 * while the root frame is kept here. The constructor maps the three views, creates one click
 * listener and requests a full bind; executeBindings then attaches that listener and applies
 * system window insets to the root frame's padding. Setting the fragment variable only sets dirty
 * bit 0x1, which no view depends on, so the fragment is read only inside onClick.
 */
package app.binding4;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.datepicker.m0_2;

import callback.BindingListener;
import app.ui.binding2.ViewExtensions;
import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.live.ended.DalnoBexFragment;

/**
 * Binding for the ended-live screen. Variable 26 is the DalnoBexFragment; the close image finishes its activity.
 */
public final class DalnoBexFragmentBinding extends DalnoBexBinding implements BindingListener {

    public static final SparseIntArray sIdsMap = new SparseIntArray();

    static {
        // R.id.list is found by id into slot 2, which the constructor passes to the parent as the
        // EpoxyRecyclerView; slot 1 is the close image.
        sIdsMap.put(R.id.list, 2);
    }

    public final FrameLayout rootFrame;

    public final m0_2 mCloseListener;

    /**
     * Bit 0x1 tracks the fragment variable and bit 0x2 the full rebind set by invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public DalnoBexFragmentBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sIdsMap));
    }

    private DalnoBexFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // super assigns the parent's fields, which is why closeImage can be used on the next line
        // before rootFrame is set.
        super(bindingComponent, root, (ImageView) bindings[1], (EpoxyRecyclerView) bindings[2]);
        this.closeImage.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        // listeners
        mCloseListener = new m0_2(this, 1, 7);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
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
        if (26 == variableId) {
            setDalnoBexFragment((DalnoBexFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setDalnoBexFragment(DalnoBexFragment DalnoBexFragment) {
        this.dalnoBexFragment = DalnoBexFragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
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
        // Only the full-bind bit is checked, so a rebind caused by setDalnoBexFragment alone
        // leaves the views untouched.
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeImage.setOnClickListener(mCloseListener);
            ViewExtensions.applySystemWindowInsetToPadding(this.rootFrame);
        }
    }

    @Override
    public final void onClick(int callbackArg_0) {
        final DalnoBexFragment dalnoBexFragment_ = this.dalnoBexFragment;
        // dalnoBexFragment != null
        boolean dalnoBexFragment_JavaLangObjectNull = false;



        dalnoBexFragment_JavaLangObjectNull = (dalnoBexFragment_) != (null);
        if (dalnoBexFragment_JavaLangObjectNull) {




            // getActivity returns null once the fragment is detached, so a late click finishes
            // nothing instead of failing.
            Activity activity = dalnoBexFragment_.getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

}
