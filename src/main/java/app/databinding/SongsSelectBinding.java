/*
 * Binds a song-selection layout to a song view model. Setting the view model, or a change in its
 * resultLiveData or loadingLiveData, raises a bit in mDirtyFlags and requests a rebind.
 * executeBindings then snapshots and clears those bits and updates only the affected views.
 * resultLiveData sets whether the select-all checkbox is checked, and loadingLiveData shows or
 * hides mboundView1 and mboundView2 together. The checkbox's change listener and the songs list
 * divider are installed only in a pass carrying the 0x8 bit from invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.databinding2.BindingChangeListener;

import app.ui.binding2.ViewExtensions;

/**
 * Bits of mDirtyFlags: 0x1 means resultLiveData changed, 0x2 loadingLiveData changed, 0x4 view
 * model set, and 0x8 full invalidation. The constructor's invalidateAll replaces the initial -1
 * with 0x8.
 */
public final class SongsSelectBinding extends SongsListBinding {

    /**
     * Views without binding expressions, the app bar and the category list, are found by id into
     * slots 5 and 6.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.oblato.fenleno.R.id.app_bar_layout, 5);
        sViewsWithIds.put(jp.co.oblato.fenleno.R.id.category_list, 6);
    }
    // Inverse Binding Event Handlers
    public final BindingChangeListener checkedChangeListener = new BindingChangeListener(this, 27);

    // dirty flag
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final jp.co.oblato.fenleno.core.ui.common.NestedScrollableHost mboundView1;
    @NonNull
    public final android.view.View mboundView2;

    public SongsSelectBinding(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings returns 7 views: 0 is the CoordinatorLayout root, 1 the scroll host, 2 a
        // plain view, 3 the checkbox, 4 the songs list, and 5 and 6 come from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private SongsSelectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[6]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[4]
            );
        // Each bound view's locating tag is cleared once the view is stored.
        this.selectAllCheckBox.setTag(null);
        this.coordinatorLayout.setTag(null);
        // These two views are not fields of the base class, so they are cast and kept here.
        this.mboundView1 = (jp.co.oblato.fenleno.core.ui.common.NestedScrollableHost) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.songsRecyclerView.setTag(null);
        setRootTag(root);
        // Schedules the first pass with everything dirty.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8 outright; both update masks include it, so both values are read and
                // the one-time setup runs.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 85 is handled; other ids return false. A wrong value type throws
        // ClassCastException from the cast.
        if (85 == variableId) {
            setViewModel((jp.co.oblato.fenleno.search.song.LegacySongsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable jp.co.oblato.fenleno.search.song.LegacySongsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both value masks, so a new model re-reads both LiveData objects and
            // moves their registrations.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is resultLiveData and 1 is loadingLiveData, matching the slots used in
        // executeBindings; other slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelResultLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLoadingLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelResultLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelResultLiveData, int fieldId) {
        // fieldId 0 means the value changed; returning true lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoadingLiveData, int fieldId) {
        // Bit 0x2 refreshes only the two loading views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits arriving during the pass are kept for the next one because the clear happens
            // under the same lock as the read.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingLiveDataGetValueViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelResultLiveData = null;
        jp.co.oblato.fenleno.search.song.LegacySongsViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelResultLiveDataGetValue = null;
        java.lang.Boolean viewModelLoadingLiveDataGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelResultLiveDataGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingLiveDataGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoadingLiveData = null;

        // 0xf covers every input bit. Example: a new resultLiveData value gives 0x1, so only the
        // 0xd branch runs and only the checkbox is updated.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.resultLiveData
                        viewModelResultLiveData = viewModel.resultLiveData;
                    }
                    // Passing null when there is no view model drops the observer in slot 0.
                    updateLiveDataRegistration(0, viewModelResultLiveData);


                    // A null or unset result unboxes to false, so the box shows unchecked.
                    if (viewModelResultLiveData != null) {
                        // read viewModel.resultLiveData.getValue()
                        viewModelResultLiveDataGetValue = viewModelResultLiveData.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.resultLiveData.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelResultLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelResultLiveDataGetValue);
            }
            // 0xe is 0x2 | 0x4 | 0x8.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingLiveData
                        viewModelLoadingLiveData = viewModel.loadingLiveData;
                    }
                    updateLiveDataRegistration(1, viewModelLoadingLiveData);


                    // A null or unset loading value unboxes to false, and both loading views
                    // become GONE.
                    if (viewModelLoadingLiveData != null) {
                        // read viewModel.loadingLiveData.getValue()
                        viewModelLoadingLiveDataGetValue = viewModelLoadingLiveData.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingLiveData.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingLiveDataGetValue);
                if((dirtyFlags & 0xeL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingLiveDataGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingLiveData.getValue()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingLiveDataGetValueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingLiveDataGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The mask matches the one that computed the checked value in this pass.
        if ((dirtyFlags & 0xdL) != 0) {

            // setChecked from CompoundButtonBindingAdapter writes only when the state differs, so
            // a value returned from the box's own change does not loop.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.selectAllCheckBox, androidxDatabindingViewDataBindingSafeUnboxViewModelResultLiveDataGetValue);
        }
        // Runs only after invalidateAll, in the first pass and on later full invalidations.
        if ((dirtyFlags & 0x8L) != 0) {

            // checkedChangeListener is the attribute-change listener, called on each checked-state
            // change; the plain listener is null.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.selectAllCheckBox, null, checkedChangeListener);
            ViewExtensions.addDivider(this.songsRecyclerView, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.songsRecyclerView.getContext(), jp.co.oblato.fenleno.R.drawable.divider));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Both loading views take the same visibility and change together.
            this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingLiveDataGetValueViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingLiveDataGetValueViewVISIBLEViewGONE);
        }
    }
}
