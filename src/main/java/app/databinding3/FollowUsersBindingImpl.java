/*
 * Binds the follow-users screen to a FollowUsersViewModel. setViewModel and any change to its
 * isLoading, filter or totalCount LiveData each set a bit in dirtyFlags. executeBindings then
 * reads and clears those bits, re-registers the LiveData observers and updates only the affected
 * views. Three filter texts act as tabs whose activated state mirrors the current filter. A click
 * on one reaches onClick with id 1, 2 or 3, which calls setFilter, and the resulting filter change
 * comes back through onFieldChange as a rebind.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.MaterialToolbar;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.FollowUsersFilter;
import jp.co.oblato.fenleno.profile.followuser.FollowUsersViewModel;
import app.ui.binding2.ViewExtensions;
import callback.CoinHistoriesListener;

public final class FollowUsersBindingImpl extends FollowUsersBinding implements CoinHistoriesListener  {

    /**
     * The toolbar has no binding tag, so this id entry is how mapBindings places it in slot 8 of
     * the array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 8);
    }

    /**
     * Bits: 0x1 isLoading changed, 0x2 filter changed, 0x4 totalCount changed, 0x8 view model
     * replaced, 0x10 full refresh.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final HorizontalScrollView scrollView;
    @NonNull
    public final AppCompatTextView allFilterText;
    @NonNull
    public final AppCompatTextView notificationOnText;
    @NonNull
    public final AppCompatTextView notificationOffText;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView countText;

    /**
     * Click callbacks for the three filter texts. They are attached only during a full refresh.
     */
    public final com.google.android.material.datepicker.m0_2 mCallback2;
    public final com.google.android.material.datepicker.m0_2 mCallback3;
    public final com.google.android.material.datepicker.m0_2 mCallback1;

    public FollowUsersBindingImpl(@NonNull View rootView,
            @NonNull DataBindingComponent bindingComponent) {
        // The bindings array has to exist before the superclass constructor runs. It is therefore
        // built inside the this(...) argument and handed to the private constructor.
        this(rootView, bindingComponent, mapBindings(bindingComponent, rootView, 9, null, sViewsWithIds));
    }

    private FollowUsersBindingImpl(View rootView, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 7 is the recycler view and slot 8 the toolbar, both stored by the abstract parent;
        // slot 0 is the root layout.
        super(rootView, (EpoxyRecyclerView) bindings[7],
            (MaterialToolbar) bindings[8], bindingComponent);
        ((LinearLayout) bindings[0]).setTag(null);
        this.scrollView = (HorizontalScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.allFilterText = (AppCompatTextView) bindings[2];
        this.allFilterText.setTag(null);
        this.notificationOnText = (AppCompatTextView) bindings[3];
        this.notificationOnText.setTag(null);
        this.notificationOffText = (AppCompatTextView) bindings[4];
        this.notificationOffText.setTag(null);
        this.divider = (View) bindings[5];
        this.divider.setTag(null);
        this.countText = (TextView) bindings[6];
        this.countText.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(rootView);
        // The numbers 1, 2 and 3 here match the source ids listed at
        // onClick.
        mCallback2 = new com.google.android.material.datepicker.m0_2(this, 2, 14);
        mCallback3 = new com.google.android.material.datepicker.m0_2(this, 3, 14);
        mCallback1 = new com.google.android.material.datepicker.m0_2(this, 1, 14);
        // invalidateAll runs last, after the three callbacks exist, so the first executeBindings
        // can attach them.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // All three LiveData masks and the one-time setup mask contain 0x10, so every part of
            // executeBindings runs.
            dirtyFlags = 0x10L;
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
        // Only id 85, the view model, is accepted; any other id returns false.
        if (85 == variableId) {
            setViewModel((FollowUsersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable FollowUsersViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x8 is part of masks 0x19, 0x1a and 0x1c. A new view model therefore re-reads all
            // three LiveData and moves the observers onto the new instance.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 isLoading, 1 filter, 2
        // totalCount. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelFilter((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelTotalCount((MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Each of the three handlers sets only its own bit, so the next pass refreshes just the views
     * tied to that LiveData. A fieldId other than 0 is reported as not handled.
     */
    private boolean onChangeViewModelIsLoading(MutableLiveData ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFilter(MutableLiveData ViewModelFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalCount(MutableLiveData ViewModelTotalCount, int fieldId) {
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
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing the bits under the lock keeps a LiveData change that arrives
            // mid-pass for the following pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FollowUsersViewModel viewModel = this.mViewModel;
        int viewModelIsLoadingVISIBLEViewModelIsLoadingGONE = 0;
        boolean filterNOTIFICATIONOFFFilterNOTIFICATIONOFF;
        boolean filterALLFilterALL;
        boolean filterNOTIFICATIONONFilterNOTIFICATIONON;
        String countTextResourcesGetStringCountTextValues;

        // 0x1f covers every stored bit. Inside, each LiveData is read only if its own bit, the
        // view model bit or the full-refresh bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData viewModelIsLoading = viewModel != null ? viewModel.isLoading : null;
                // Registering the current LiveData, or null when there is no view model, replaces
                // whatever slot 0 observed before.
                updateLiveDataRegistration(0, viewModelIsLoading);
                // safeUnbox turns a null value into false, so with no view model or no value the
                // scroll view and divider are set to GONE.
                boolean isLoading = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? (Boolean) viewModelIsLoading.getValue() : null);
                if((dirtyFlags & 0x19L) != 0) {
                    if(isLoading) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                        }
                    }
                viewModelIsLoadingVISIBLEViewModelIsLoadingGONE = isLoading ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData viewModelFilter = viewModel != null ? viewModel.filter : null;
                updateLiveDataRegistration(1, viewModelFilter);
                FollowUsersFilter viewModelFilterValue = null;
                if (viewModelFilter != null) {
                    viewModelFilterValue = (FollowUsersFilter) viewModelFilter.getValue();
                }
                // Each flag is an identity check against one enum constant. Example:
                // NOTIFICATION_ON gives off false, all false, on true. A null filter leaves all
                // three false, so no tab is activated.
                filterNOTIFICATIONOFFFilterNOTIFICATIONOFF = (viewModelFilterValue) == (FollowUsersFilter.NOTIFICATION_OFF);
                filterALLFilterALL = (viewModelFilterValue) == (FollowUsersFilter.ALL);
                filterNOTIFICATIONONFilterNOTIFICATIONON = (viewModelFilterValue) == (FollowUsersFilter.NOTIFICATION_ON);
            }
            else {
                filterNOTIFICATIONONFilterNOTIFICATIONON = false;
                filterNOTIFICATIONOFFFilterNOTIFICATIONOFF = false;
                filterALLFilterALL = false;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData viewModelTotalCount = viewModel != null ? viewModel.totalCount : null;
                updateLiveDataRegistration(2, viewModelTotalCount);
                Integer viewModelTotalCountValue = viewModelTotalCount != null ? (Integer) viewModelTotalCount.getValue() : null;
                // The count, which may be null, is passed as the format argument of the
                // users_count string resource.
                countTextResourcesGetStringCountTextValues = this.countText.getResources().getString(R.string.users_count, viewModelTotalCountValue);
            }
            else {
                countTextResourcesGetStringCountTextValues = null;
            }
        }
        else {
            filterNOTIFICATIONONFilterNOTIFICATIONON = false;
            filterNOTIFICATIONOFFFilterNOTIFICATIONOFF = false;
            filterALLFilterALL = false;
            countTextResourcesGetStringCountTextValues = null;
        }
        // The filter tab scroll view and the divider share the visibility computed from isLoading.
        if((dirtyFlags & 0x19L) != 0) {
            this.scrollView.setVisibility(viewModelIsLoadingVISIBLEViewModelIsLoadingGONE);
            this.divider.setVisibility(viewModelIsLoadingVISIBLEViewModelIsLoadingGONE);
        }
        // These depend on no variable, so they are applied only on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {
            this.allFilterText.setOnClickListener(mCallback1);
            this.notificationOnText.setOnClickListener(mCallback2);
            this.notificationOffText.setOnClickListener(mCallback3);
            EpoxyRecyclerView recyclerView = this.recyclerView;
            ViewExtensions.addDivider(recyclerView, AppCompatResources.getDrawable(recyclerView.getContext(), R.drawable.divider));
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // At most one tab ends up activated, since a filter value can equal only one of the
            // three constants.
            ViewExtensions.setActivatedState(this.allFilterText, filterALLFilterALL);
            ViewExtensions.setActivatedState(this.notificationOnText, filterNOTIFICATIONONFilterNOTIFICATIONON);
            ViewExtensions.setActivatedState(this.notificationOffText, filterNOTIFICATIONOFFFilterNOTIFICATIONOFF);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.countText, countTextResourcesGetStringCountTextValues);
        }
    }

    // source ids: 1 = all, 2 = notification on, 3 = notification off
    @Override
    public final void onClick(int filterRequest) {
        // The view model is read at click time, so a click before setViewModel, or after it is set
        // to null, does nothing. Ids other than 1 to 3 are ignored.
        if (filterRequest == 1) {
            FollowUsersViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                viewModel.setFilter(FollowUsersFilter.ALL);
            }
        }
        else if (filterRequest == 2) {
            FollowUsersViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                viewModel.setFilter(FollowUsersFilter.NOTIFICATION_ON);
            }
        }
        else if (filterRequest == 3) {
            FollowUsersViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                viewModel.setFilter(FollowUsersFilter.NOTIFICATION_OFF);
            }
        }
    }
}
