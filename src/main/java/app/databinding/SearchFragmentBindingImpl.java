/*
 * Binds the home search layout to a LegacySearchViewModel and handles its back and clear buttons.
 * Setters and LiveData callbacks OR bits into mDirtyFlags under the object lock. executeBindings
 * takes and clears those bits, reads only the LiveData whose bits are set, and then updates the
 * input text, the clear button's visibility and the result list's visibility. The constructor's
 * invalidateAll starts the first pass, the only one that attaches the click listeners, the text
 * watcher and the list divider.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.datepicker.m0_2;

import callback.ActionListener;

import jp.co.oblato.fenleno.R;

import app.databinding2.BindingChangeListener;

import search.HomeSearchFragment;

import app.ui.AndroidExtensionsKt;

import app.ui.binding2.ViewExtensions;

public final class SearchFragmentBindingImpl extends SearchFragmentBinding implements ActionListener {
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 5 to 9 hold views found by id, after the tagged views in slots 0 to 4. The header
        // and search_icon stay only in the mapped array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 5);
        sViewsWithIds.put(R.id.search_bar_frame, 6);
        sViewsWithIds.put(R.id.search_icon, 7);
        sViewsWithIds.put(R.id.tabs, 8);
        sViewsWithIds.put(R.id.view_pager, 9);
    };
    public final m0_2 mCallback6;
    public final m0_2 mCallback5;
    public final BindingChangeListener searchInputandroidTextAttrChanged;
    /**
     * Pending-work bits: 0x1 keywordChanges, 0x2 hasResults, 0x4 keyword, 0x8 fragment, 0x10 view
     * model and 0x20 everything. The -1 start value is overwritten with 0x20 by invalidateAll in
     * the constructor.
     */
    public long mDirtyFlags = -1l;
    public   SearchFragmentBindingImpl(View root, DataBindingComponent context) {
        // Collects 10 views from the root, by binding tag or by id through sViewsWithIds.
        this(context, root, mapBindings(context, root, 10, null, sViewsWithIds));
    }
    private   SearchFragmentBindingImpl(DataBindingComponent context, View root, Object[] bindings) {
        super(context, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (jp.co.oblato.fenleno.core.ui.common.UnFocusableEditText) bindings[2]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            );
        // These tags were only needed by mapBindings and are reset once the fields hold the views.
        this.backButton.setTag(null);
        this.clearButton.setTag(null);
        this.searchBarFrame.setTag(null);
        this.searchInput.setTag(null);
        this.resultList.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new m0_2(this, 2, 15);
        // mCallback5 goes on the back button and mCallback6 on the clear button. They are built
        // with 1 and 2, matching the cases in handleClick.
        mCallback5 = new m0_2(this, 1, 15);
        searchInputandroidTextAttrChanged = new BindingChangeListener(this, 24);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only 0x20, which every mask in executeBindings contains, so the next pass
                // rereads everything and runs the one-time setup.
                mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Accepts id 26 for the fragment and 85 for the view model. Any other id returns false and
        // changes nothing.
        boolean variableSet = true;
        if (26 == variableId) {
            setFragment((HomeSearchFragment) variable);
        }
        else if (85 == variableId) {
            setViewModel((jp.co.oblato.fenleno.search.LegacySearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks 0x8, which no mask in executeBindings tests; the fragment matters only to the
     * back-button click.
     */
    @Override
    public final void setFragment(HomeSearchFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    /**
     * Marks 0x10, part of every data mask, so the next pass rereads keywordChanges, hasResults and
     * keyword from the new model.
     */
    @Override
    public final void setViewModel(jp.co.oblato.fenleno.search.LegacySearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    /**
     * Slot order here is 0 keywordChanges, 1 hasResults and 2 keyword, matching the
     * updateLiveDataRegistration calls below; change both together. A true result makes the base
     * class schedule a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelKeywordChanges((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelHasResults((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelKeyword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelKeywordChanges(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelKeywordChanges, int fieldId) {
        // Only field id 0 marks the bit; other ids return false and leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasResults(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHasResults, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelKeyword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelKeyword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock lets changes that arrive during the pass set
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelKeywordGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelKeywordChanges = null;
        int viewModelKeywordChangesViewGONEViewVISIBLE = 0;
        boolean viewModelKeywordChangesGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHasResults = null;
        int viewModelHasResultsViewGONEViewVISIBLE = 0;
        boolean viewModelHasResultsGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelKeyword = null;
        jp.co.oblato.fenleno.search.LegacySearchViewModel viewModel = mViewModel;


        // Example: if only keyword emits, dirtyFlags is 0x4. Only the 0x34 branch reads, and below
        // only setText runs.
        if ((dirtyFlags & 0x37L) != 0) {



                if ((dirtyFlags & 0x31L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.keywordChanges
                            viewModelKeywordChanges = viewModel.keywordChanges;
                        }
                        // Re-registering each pass keeps slot 0 on the current model's LiveData;
                        // null drops the observation when there is no view model.
                        updateLiveDataRegistration(0, viewModelKeywordChanges);


                        if (viewModelKeywordChanges != null) {
                            // read viewModel.keywordChanges.getValue()
                            viewModelKeywordChangesGetValue = ViewDataBinding.safeUnbox(viewModelKeywordChanges.getValue());
                        }
                    if((dirtyFlags & 0x31L) != 0) {
                        if(viewModelKeywordChangesGetValue) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read viewModel.keywordChanges.getValue() ? View.VISIBLE : View.GONE
                        viewModelKeywordChangesViewGONEViewVISIBLE = ((viewModelKeywordChangesGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x32L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.hasResults
                            viewModelHasResults = viewModel.hasResults;
                        }
                        // Slot 1 must match case 1 of onFieldChange.
                        updateLiveDataRegistration(1, viewModelHasResults);


                        if (viewModelHasResults != null) {
                            // read viewModel.hasResults.getValue()
                            viewModelHasResultsGetValue = ViewDataBinding.safeUnbox(viewModelHasResults.getValue());
                        }
                    if((dirtyFlags & 0x32L) != 0) {
                        if(viewModelHasResultsGetValue) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                        // read viewModel.hasResults.getValue() ? View.VISIBLE : View.GONE
                        viewModelHasResultsViewGONEViewVISIBLE = ((viewModelHasResultsGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x34L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.keyword
                            viewModelKeyword = viewModel.keyword;
                        }
                        // Slot 2 must match case 2 of onFieldChange.
                        updateLiveDataRegistration(2, viewModelKeyword);


                        if (viewModelKeyword != null) {
                            // read viewModel.keyword.getValue()
                            viewModelKeywordGetValue = viewModelKeyword.getValue();
                        }
                }
        }
        // One-time setup after invalidateAll: both click listeners, the text watcher with
        // searchInputandroidTextAttrChanged, and the list divider.
        if ((dirtyFlags & 0x20L) != 0) {

            this.backButton.setOnClickListener(mCallback5);
            this.clearButton.setOnClickListener(mCallback6);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchInputandroidTextAttrChanged);
            ViewExtensions.addDivider(this.resultList, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.resultList.getContext(), R.drawable.divider));
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The clear button shows only while keywordChanges is true; a null model or value
            // hides it.
            this.clearButton.setVisibility(viewModelKeywordChangesViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // setText leaves the input untouched when its text already matches the keyword.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, viewModelKeywordGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The result list is visible when hasResults is true and gone otherwise.
            this.resultList.setVisibility(viewModelHasResultsViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void handleClick(int sourceId) {
        // Case 1 closes the screen, and case 2 clears the keyword. Fields are copied to locals so
        // a concurrent setter cannot change them mid-handler.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment
                HomeSearchFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                if(fragment!= null) {
                // getActivity is null once the fragment is detached. The keyboard is then left
                // alone, but the back stack is still popped.
                androidx.fragment.app.FragmentActivity androidXFragmentAppFragmentActivity = fragment.getActivity();
                if (androidXFragmentAppFragmentActivity!= null) {
                AndroidExtensionsKt.hideKeyboard(androidXFragmentAppFragmentActivity);
                }
                }

                // popBackStack queues the pop on the parent fragment manager instead of running it
                // immediately.
                fragment.getParentFragmentManager().popBackStack();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                jp.co.oblato.fenleno.search.LegacySearchViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // With no view model nothing happens. Otherwise the empty keyword is emitted, and
                // the rebind it triggers empties the input.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.keyword
                    viewModel.keyword.setValue("");
                }
                break;
            }
        }
    }
}
