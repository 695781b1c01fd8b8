/*
 * Binds a search bar layout to a search view model and a bottom-sheet fragment. Setters and
 * LiveData observers raise bits in mDirtyFlags and request a rebind. executeBindings later
 * snapshots those bits and updates only the views whose inputs changed: clearButton visibility
 * follows keywordChanges, resultList visibility follows hasResults, and searchInput text follows
 * keyword. The back and clear buttons route clicks into handleClick, which dismisses the fragment
 * or empties the keyword. Listeners, the text watcher and the list divider are installed only in a
 * pass that carries the 0x20 bit set by invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.databinding2.BindingChangeListener;

import callback.ActionListener;

import com.google.android.material.datepicker.m0_2;

import app.search.ui.SearchBottomSheetFragment;

import app.ui.binding2.ViewExtensions;

/**
 * Bits of mDirtyFlags: 0x1 means keywordChanges changed, 0x2 hasResults, 0x4 keyword, 0x8 fragment
 * set, 0x10 view model set, and 0x20 full invalidation. The field initializer of -1 sets every
 * bit, but the constructor's invalidateAll replaces it with 0x20 before any pass runs.
 */
public final class SearchBarBinding extends SearchResultsFragmentBinding implements ActionListener {

    /**
     * Maps views that carry no binding expressions to slots 5 to 9, so mapBindings can place them
     * in the same array as the bound views in slots 0 to 4.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.oblato.fenleno.R.id.toolbar, 5);
        sViewsWithIds.put(jp.co.oblato.fenleno.R.id.search_bar_frame, 6);
        sViewsWithIds.put(jp.co.oblato.fenleno.R.id.search_bar_icon, 7);
        sViewsWithIds.put(jp.co.oblato.fenleno.R.id.tabs, 8);
        sViewsWithIds.put(jp.co.oblato.fenleno.R.id.view_pager, 9);
    }
    // Inverse Binding Event Handlers
    public final BindingChangeListener textChangedListener = new BindingChangeListener(this, 26);

    // dirty flag
    public long mDirtyFlags = -1L;
    // OnClickListener
    public final m0_2 mAndroidViewViewOnClickListenerImpl;
    public final m0_2 mAndroidViewViewOnClickListenerImpl1;

    public SearchBarBinding(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings walks root and returns 10 views in slot order, which the private constructor
        // unpacks by casting each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private SearchBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout, 1 the back button, 2 the search input, 3 the clear
        // button and 4 the result list; toolbar, tabs and pager come from the id map.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (jp.co.oblato.fenleno.core.ui.common.UnFocusableEditText) bindings[2]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (android.view.View) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            );
        // The bound views were located by their tags, and each tag is cleared once its view is
        // held in a field.
        this.backButton.setTag(null);
        this.clearButton.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.searchInput.setTag(null);
        this.resultList.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        mAndroidViewViewOnClickListenerImpl = new m0_2(this, 2, 15);
        // backButton gets this listener, built with 1, and clearButton gets the one built with 2;
        // handleClick treats sourceId 1 as dismissing the fragment and 2 as clearing the keyword.
        mAndroidViewViewOnClickListenerImpl1 = new m0_2(this, 1, 15);
        // Construction ends by marking everything dirty and scheduling the first pass, so views
        // get their listeners and values.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 alone is enough because every update mask in
                // executeBindings includes it, so all three values are re-read and the one-time
                // setup runs.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Locked because setters and LiveData callbacks write mDirtyFlags; any remaining bit means
        // executeBindings still has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this binding does not handle, so a caller can tell the variable
        // was ignored. A value of the wrong type throws ClassCastException from the cast.
        boolean variableSet = true;
        if (26 == variableId) {
            setFragment((SearchBottomSheetFragment) variable);
        }
        else if (85 == variableId) {
            setViewModel((jp.co.oblato.fenleno.search.LegacySearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setFragment(@Nullable SearchBottomSheetFragment Fragment) {
        // Only bit 0x8 is raised, and no update mask in executeBindings contains it, so no view
        // changes; handleClick reads mFragment at click time instead.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(@Nullable jp.co.oblato.fenleno.search.LegacySearchViewModel ViewModel) {
        // Bit 0x10 is part of all three value masks, so a new view model re-reads keywordChanges,
        // hasResults and keyword and moves each LiveData registration to the new object.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 keywordChanges, 1
        // hasResults, 2 keyword. An unknown slot returns false and triggers no rebind.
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
        // fieldId 0 signals that the LiveData value itself changed. Returning true makes the base
        // class schedule a rebind, which refreshes only clearButton.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasResults(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHasResults, int fieldId) {
        // Bit 0x2 leads executeBindings to refresh resultList visibility and nothing else.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelKeyword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelKeyword, int fieldId) {
        // Bit 0x4 leads executeBindings to rewrite the text of searchInput.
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
            // The snapshot and clear happen under the lock, so a change arriving during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelKeywordChangesViewVISIBLEViewGONE = 0;
        java.lang.String viewModelKeywordGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasResults = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelKeywordChanges = null;
        int viewModelHasResultsViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelKeyword = null;
        jp.co.oblato.fenleno.search.LegacySearchViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelHasResultsGetValue = null;
        java.lang.Boolean viewModelKeywordChangesGetValue = null;
        boolean safeUnboxViewModelHasResultsGetValue = false;
        boolean safeUnboxViewModelKeywordChangesGetValue = false;

        // 0x37 is the OR of every bit that feeds a value: 0x1, 0x2, 0x4, 0x10 and 0x20. Example:
        // if only keywordChanges fires, dirtyFlags is 0x1, only the 0x31 branch runs, and only
        // clearButton is updated later.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.keywordChanges
                        viewModelKeywordChanges = viewModel.keywordChanges;
                    }
                    // Observes this LiveData in slot 0 so later changes reach onFieldChange. With
                    // a null view model it passes null, which drops the previous observer.
                    updateLiveDataRegistration(0, viewModelKeywordChanges);


                    // A missing view model or an unset LiveData leaves the value null, and
                    // safeUnbox turns null into false, so the clear button becomes GONE.
                    if (viewModelKeywordChanges != null) {
                        // read viewModel.keywordChanges.getValue()
                        viewModelKeywordChangesGetValue = viewModelKeywordChanges.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.keywordChanges.getValue())
                    safeUnboxViewModelKeywordChangesGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelKeywordChangesGetValue);
                if((dirtyFlags & 0x31L) != 0) {
                    if(safeUnboxViewModelKeywordChangesGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.keywordChanges.getValue()) ? View.VISIBLE : View.GONE
                    viewModelKeywordChangesViewVISIBLEViewGONE = ((safeUnboxViewModelKeywordChangesGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x32 is 0x2 | 0x10 | 0x20: hasResults changed, a new view model arrived, or
            // everything was invalidated.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasResults
                        viewModelHasResults = viewModel.hasResults;
                    }
                    // Slot 1, matching case 1 in onFieldChange.
                    updateLiveDataRegistration(1, viewModelHasResults);


                    // A null or unset hasResults unboxes to false and hides resultList.
                    if (viewModelHasResults != null) {
                        // read viewModel.hasResults.getValue()
                        viewModelHasResultsGetValue = viewModelHasResults.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasResults.getValue())
                    safeUnboxViewModelHasResultsGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasResultsGetValue);
                if((dirtyFlags & 0x32L) != 0) {
                    if(safeUnboxViewModelHasResultsGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasResults.getValue()) ? View.VISIBLE : View.GONE
                    viewModelHasResultsViewVISIBLEViewGONE = ((safeUnboxViewModelHasResultsGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x34 is 0x4 | 0x10 | 0x20. keyword is only read, not unboxed, so a null view model
            // or value sends null text to searchInput.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.keyword
                        viewModelKeyword = viewModel.keyword;
                    }
                    // Slot 2. Clearing the keyword in handleClick comes back through this
                    // registration as bit 0x4.
                    updateLiveDataRegistration(2, viewModelKeyword);


                    if (viewModelKeyword != null) {
                        // read viewModel.keyword.getValue()
                        viewModelKeywordGetValue = viewModelKeyword.getValue();
                    }
            }
        }
        // 0x20 comes only from invalidateAll, so the listeners and the divider are set in the
        // first pass and on later full invalidations, never on ordinary value updates.
        if ((dirtyFlags & 0x20L) != 0) {

            this.backButton.setOnClickListener(mAndroidViewViewOnClickListenerImpl1);
            this.clearButton.setOnClickListener(mAndroidViewViewOnClickListenerImpl);
            // textChangedListener is passed as the text-attribute change listener, so each edit of
            // searchInput notifies it; the before, on and after hooks are left null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textChangedListener);
            // The divider drawable is loaded through the result list's own context.
            ViewExtensions.addDivider(this.resultList, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.resultList.getContext(), jp.co.oblato.fenleno.R.drawable.divider));
        }
        // 0x31 is the same mask that computed the visibility above, so the value applied here was
        // always set in this pass rather than left at its default of 0.
        if ((dirtyFlags & 0x31L) != 0) {

            this.clearButton.setVisibility(viewModelKeywordChangesViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so
            // echoing the keyword back while the user types does not replace the text being
            // edited.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, viewModelKeywordGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The mask matches the hasResults branch, so the visibility used here was computed in
            // this pass.
            this.resultList.setVisibility(viewModelHasResultsViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId) {
        // localize variables for thread safety
        // fragment
        SearchBottomSheetFragment fragment = mFragment;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        jp.co.oblato.fenleno.search.LegacySearchViewModel viewModel = mViewModel;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // sourceId 1 dismisses the fragment and 2 empties the keyword. Any other id does nothing,
        // and each case also does nothing when its target is null.
        fragmentJavaLangObjectNull = (fragment) != (null);
        switch(sourceId) {
            case 1: {
                if (fragmentJavaLangObjectNull) {


                    fragment.dismiss();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // setValue must run on the main thread, as click callbacks do. The keyword
                    // observer then raises bit 0x4, and the next pass writes the emptied text into
                    // searchInput.
                    viewModel.keyword.setValue("");
                }
                break;
            }
        }
    }
}
