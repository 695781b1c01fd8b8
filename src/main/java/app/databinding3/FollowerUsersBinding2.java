/*
 * Binds the follower-users screen: a count label, a sort spinner and a list, driven by a
 * FollowerUsersViewModel and a followers list. Setters and LiveData callbacks only OR a bit into
 * dirtyFlags and request a rebind; executeBindings takes and clears the flags and updates only the
 * views whose bits are set. Bit 0x1 is sortIndex, 0x2 isLoading, 0x4 totalCount, 0x8 followers,
 * 0x10 the view model and 0x20 a full invalidation. The LiveData slots 0 to 2 registered in
 * executeBindings are the localFieldIds that onFieldChange switches on.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AbsSpinnerBindingAdapter;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.List;

import app.ui.binding2.ViewExtensions;
import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.profile.followeruser.FollowerUsersViewModel;
import app.databinding2.BindingChangeListener;

public final class FollowerUsersBinding2 extends FollowerUsersBinding {

    @NonNull
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // The toolbar has no binding expression, so it is found by id and placed at index 5 of the
        // array the private constructor reads.
        VIEWS_WITH_IDS.put(R.id.toolbar, 5);
    }
    // views
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final AppCompatSpinner filterSpinner;
    // listeners
    @NonNull
    public final BindingChangeListener spinnerListener;

    // Pending-change bit flags
    public long dirtyFlags = -1L;

    public FollowerUsersBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Six slots: 0 is the root LinearLayout, 1 mboundView1, 2 the spinner, 3 countText, 4
        // recyclerView and 5 the toolbar; the casts below depend on this order.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEWS_WITH_IDS));
    }

    private FollowerUsersBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, (TextView) bindings[3], (EpoxyRecyclerView) bindings[4],
            (MaterialToolbar) bindings[5], bindingComponent);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.filterSpinner = (AppCompatSpinner) bindings[2];
        this.filterSpinner.setTag(null);
        this.countText.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        spinnerListener = new BindingChangeListener(this, 23);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 alone is enough, because every update mask in executeBindings
                // includes that bit.
                dirtyFlags = 0x20L;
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
        // 55 and 85 are the ids the two setters pass to notifyPropertyChanged; any other id
        // returns false.
        if (55 == variableId) {
            setFollowers((List) variable);
        }
        else if (85 == variableId) {
            setViewModel((FollowerUsersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setFollowers(@Nullable List Followers) {
        this.mFollowers = Followers;
        synchronized(this) {
            // 0x8 reaches only the spinner entries (mask 0x28), and the list itself is not
            // observed, so changed contents show only after setFollowers is called again.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(@Nullable FollowerUsersViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in the sortIndex, isLoading and totalCount masks, so swapping the view model
            // rereads all three and re-registers their observers, but it leaves the entries alone.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the updateLiveDataRegistration slots in executeBindings: 0 sortIndex, 1
        // isLoading, 2 totalCount; any other id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSortIndex((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelTotalCount((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSortIndex(MutableLiveData<Integer> ViewModelSortIndex, int fieldId) {
        // Only fieldId 0 marks the binding dirty; returning true tells ViewDataBinding to request
        // a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(MutableLiveData<Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalCount(MutableLiveData<Integer> ViewModelTotalCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving during this pass sets a
            // new bit and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelTotalCountGetResourcesGetStringViewModelTotalCount = null;
        List Followers = mFollowers;
        Integer viewModelTotalCountGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue = false;
        LiveData<Integer> viewModelTotalCount = null;
        FollowerUsersViewModel viewModel = mViewModel;
        LiveData<Integer> viewModelSortIndex = null;
        Integer viewModelSortIndexGetValue = null;
        int viewModelSortIndexGetValue1 = 0;
        LiveData<Boolean> viewModelIsLoading = null;
        Boolean viewModelIsLoadingGetValue = null;
        int COMPLETE = 0;
        int viewModelIsLoadingViewGone = 0;

        // 0x37 is the union of the three LiveData bits, the view-model bit and the full bit, so
        // this block is skipped when only the followers list changed.
        if ((dirtyFlags & 0x37) != 0) {
            viewModelIsLoading = null;
                if ((dirtyFlags & 0x31) != 0) {
                    if (viewModel != null) {
                        // read viewModel.sortIndex
                        viewModelSortIndex = viewModel.sortIndex;
                    }
                    // Registration runs even when viewModelSortIndex is null, which drops the
                    // observer left from a previous view model.
                    updateLiveDataRegistration(0, viewModelSortIndex);


                    if (viewModelSortIndex != null) {
                        // read viewModel.sortIndex.getValue()
                        viewModelSortIndexGetValue = viewModelSortIndex.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.sortIndex.getValue())
                    viewModelSortIndexGetValue1 = ViewDataBinding.safeUnbox(viewModelSortIndexGetValue);
                }
                if ((dirtyFlags & 0x32) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading;
                    }
                    updateLiveDataRegistration(1, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.getValue()
                        viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue = ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
                if((dirtyFlags & 0x32) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue()) ? View.GONE : View.VISIBLE
                    viewModelIsLoadingViewGone = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue) ? (View.GONE) : (View.VISIBLE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue()) ? View.VISIBLE : View.GONE
                    COMPLETE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0x34) != 0) {
                    if (viewModel != null) {
                        // read viewModel.totalCount
                        viewModelTotalCount = viewModel.totalCount;
                    }
                    updateLiveDataRegistration(2, viewModelTotalCount);


                    if (viewModelTotalCount != null) {
                        // read viewModel.totalCount.getValue()
                        viewModelTotalCountGetValue = viewModelTotalCount.getValue();
                    }


                    // read @string/users_count with viewModel.totalCount.getValue()
                    viewModelTotalCountGetResourcesGetStringViewModelTotalCount = mboundView1.getResources().getString(R.string.users_count, viewModelTotalCountGetValue);
                }
        }
        if ((dirtyFlags & 0x34) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, ((CharSequence)(viewModelTotalCountGetResourcesGetStringViewModelTotalCount)));
        }
        // Runs on 0x28, so the spinner entries are rebuilt for a new followers list or a full
        // invalidation, but not when the view model changes.
        if ((dirtyFlags & 0x28) != 0) {
            AbsSpinnerBindingAdapter.setEntries(this.filterSpinner, Followers);
        }
        if ((dirtyFlags & 0x31) != 0) {
            // Runs after setEntries, so in a pass that updates both, the index is applied to the
            // new entries.
            AdapterViewBindingAdapter.setSelectedItemPosition(this.filterSpinner, viewModelSortIndexGetValue1);
        }
        if ((dirtyFlags & 0x32) != 0) {
            this.filterSpinner.setVisibility(COMPLETE);
            this.countText.setVisibility(viewModelIsLoadingViewGone);
        }
        // Runs only on a full invalidation. It attaches spinnerListener as the change callback
        // with no selected or nothing-selected handler, and adds the divider drawable to the list.
        if ((dirtyFlags & 0x20) != 0) {
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.filterSpinner, (AdapterViewBindingAdapter.OnItemSelected)null, (AdapterViewBindingAdapter.OnNothingSelected)null, spinnerListener);
            ViewExtensions.addDivider(this.recyclerView, AppCompatResources.getDrawable(recyclerView.getContext(), R.drawable.divider));
        }
    }
}
