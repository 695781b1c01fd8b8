/*
 * Binds the live search layout to a LegacySearchViewModel and handles its two clicks. The image in
 * slot 2 clears the keyword. The live button runs device, login, availability and permission
 * checks before asking for camera and microphone access. Setters and LiveData callbacks OR bits
 * into mDirtyFlags under the object lock. executeBindings takes and clears those bits, reads only
 * the view model fields whose bits are set, then pushes the values into the views. The
 * constructor's invalidateAll starts the first pass, which is the only one that attaches
 * listeners, the text watcher and the list divider.
 */
package app.databinding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.datepicker.m0_2;

import callback.ActionListener;

import app.coroutine.CoroutineLauncher;

import app.dispatch2.DispatchCallback;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.response.LiveAvailability;

import app.databinding2.BindingChangeListener;

import search.LoginRequiredLiveSearchCoroutineKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import search.SearchFragment;

import app.ui.AndroidExtensionsKt;

import app.ui.binding2.ViewExtensions;

public final class LiveSearchFragmentBindingImpl extends LiveSearchFragmentBinding implements ActionListener {
    /**
     * Maps view ids to binding slots 5 to 8, after the tagged views in slots 0 to 4; mapBindings
     * fills the array the constructor casts from. The header in slot 5 stays only in that array
     * and gets no field.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 5);
        sViewsWithIds.put(R.id.search_bar_frame, 6);
        sViewsWithIds.put(R.id.tabs, 7);
        sViewsWithIds.put(R.id.view_pager, 8);
    };
    /**
     * The image in slot 2 has no field in the base class. Its visibility follows keywordChanges,
     * and its click clears the keyword.
     */
    public final ImageView mboundView2;
    public final m0_2 mCallback10;
    public final m0_2 mCallback9;
    /**
     * Passed as the last argument of the text watcher set on searchInput during the one-time setup
     * pass.
     */
    public final BindingChangeListener searchInputandroidTextAttrChanged;
    /**
     * Pending-work bits: 0x1 hasResults, 0x2 keyword, 0x4 keywordChanges, 0x10 fragment, 0x20 view
     * model and 0x40 everything. The -1 start value is overwritten with 0x40 by invalidateAll in
     * the constructor, because field initializers run before the constructor body.
     */
    public long mDirtyFlags = -1l;
    public   LiveSearchFragmentBindingImpl(View root, DataBindingComponent context) {
        // Asks mapBindings to collect 9 views from the root, placing each by its binding tag or by
        // its id through sViewsWithIds.
        this(context, root, mapBindings(context, root, 9, null, sViewsWithIds));
    }
    private   LiveSearchFragmentBindingImpl(DataBindingComponent context, View root, Object[] bindings) {
        super(context, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (jp.co.oblato.fenleno.core.ui.common.UnFocusableEditText) bindings[1]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            );
        // The tags only served mapBindings in finding these views; they are reset to null once the
        // fields hold the views.
        this.searchBarFrame.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.searchInput.setTag(null);
        this.resultList.setTag(null);
        this.liveButton.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback10 = new m0_2(this, 2, 15);
        // mCallback9 goes on the image in slot 2 and mCallback10 on the live button. They are
        // built with 1 and 2, matching the two cases in handleClick.
        mCallback9 = new m0_2(this, 1, 15);
        searchInputandroidTextAttrChanged = new BindingChangeListener(this, 25);
        // Marks everything dirty and schedules the first pass, which is what attaches the
        // listeners created above.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Replaces the flags rather than ORing them: 0x40 is part of every mask in
        // executeBindings, so the next pass rereads all view model fields and also runs the
        // one-time setup.
        synchronized(this) {
                mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any bit is waiting; executeBindings is the only place that sets the flags
        // back to zero.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true for ids 42, 26 and 65 and false for any other id, leaving state untouched.
        // A value of the wrong type fails its cast with ClassCastException.
        if (42 == variableId) {
            // accepted, but not bound in this layout
            jp.co.oblato.fenleno.search.LiveAvailabilityViewModel liveAvailabilityViewModel = (jp.co.oblato.fenleno.search.LiveAvailabilityViewModel) variable;
        }
        else if (26 == variableId) {
            setFragment((SearchFragment) variable);
        }
        else if (65 == variableId) {
            setViewModel((jp.co.oblato.fenleno.search.LegacySearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x10, which no mask in executeBindings tests. The scheduled pass therefore changes
     * no view; the fragment matters only to the live-button click.
     */
    @Override
    public final void setFragment(SearchFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    /**
     * Marks 0x20, which every data mask in executeBindings includes. The next pass reads all three
     * LiveData fields from the new model and moves the registrations over to them.
     */
    @Override
    public final void setViewModel(jp.co.oblato.fenleno.search.LegacySearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    /**
     * The base class calls this when a registered LiveData emits. localFieldId is the slot given
     * to updateLiveDataRegistration: 0 hasResults, 1 keyword, 2 keywordChanges. These cases must
     * stay in step with those calls. A true result makes the base class schedule a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasResults((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelKeyword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelKeywordChanges((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasResults(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHasResults, int fieldId) {
        // Only field id 0 marks bit 0x1; any other id returns false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelKeyword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelKeyword, int fieldId) {
        // Same rule for the keyword, marking 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelKeywordChanges(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelKeywordChanges, int fieldId) {
        // Same rule for keywordChanges, marking 0x4.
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
            // Taking and clearing the flags under the lock means a change arriving while views are
            // updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model or a LiveData is null: false hides both views
        // and null becomes the input text.
        int viewModelHasResultsViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHasResults = null;
        int viewModelKeywordChangesViewVISIBLEViewGONE = 0;
        boolean viewModelKeywordChangesGetValue = false;
        java.lang.String viewModelKeywordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelKeyword = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelKeywordChanges = null;
        jp.co.oblato.fenleno.search.LegacySearchViewModel viewModel = mViewModel;
        boolean viewModelHasResultsGetValue = false;


        // Example: only keyword emitted, so dirtyFlags is 0x2. Then 0x2 & 0x67 is nonzero, only
        // the 0x62 branch reads, and below only the searchInput text is set; both visibilities
        // keep their old values.
        if ((dirtyFlags & 0x67L) != 0) {


                if ((dirtyFlags & 0x61L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.hasResults
                            viewModelHasResults = viewModel.hasResults;
                        }
                        // Registering on every pass keeps slot 0 observing the current model's
                        // LiveData. Passing null when there is no view model drops the old
                        // observation.
                        updateLiveDataRegistration(0, viewModelHasResults);


                        if (viewModelHasResults != null) {
                            // read viewModel.hasResults.getValue()
                            viewModelHasResultsGetValue = ViewDataBinding.safeUnbox(viewModelHasResults.getValue());
                        }
                    if((dirtyFlags & 0x61L) != 0) {
                        if(viewModelHasResultsGetValue) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                        // read viewModel.hasResults.getValue() ? View.VISIBLE : View.GONE
                        viewModelHasResultsViewGONEViewVISIBLE = ((viewModelHasResultsGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // The keyword needs no conversion; its raw string, possibly null, goes straight to
                // setText.
                if ((dirtyFlags & 0x62L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.keyword
                            viewModelKeyword = viewModel.keyword;
                        }
                        // Slot 1 must match case 1 of onFieldChange.
                        updateLiveDataRegistration(1, viewModelKeyword);


                        if (viewModelKeyword != null) {
                            // read viewModel.keyword.getValue()
                            viewModelKeywordGetValue = viewModelKeyword.getValue();
                        }
                }
                if ((dirtyFlags & 0x64L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.keywordChanges
                            viewModelKeywordChanges = viewModel.keywordChanges;
                        }
                        // Slot 2 must match case 2 of onFieldChange.
                        updateLiveDataRegistration(2, viewModelKeywordChanges);


                        if (viewModelKeywordChanges != null) {
                            // read viewModel.keywordChanges.getValue()
                            viewModelKeywordChangesGetValue = ViewDataBinding.safeUnbox(viewModelKeywordChanges.getValue());
                        }
                    if((dirtyFlags & 0x64L) != 0) {
                        if(viewModelKeywordChangesGetValue) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                        // read viewModel.keywordChanges.getValue() ? View.VISIBLE : View.GONE
                        viewModelKeywordChangesViewVISIBLEViewGONE = ((viewModelKeywordChangesGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // One-time setup, run only after invalidateAll. It attaches both click listeners, a text
        // watcher on searchInput with searchInputandroidTextAttrChanged as its last argument, and
        // a divider from R.drawable.divider on the result list.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView2.setOnClickListener(mCallback9);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchInputandroidTextAttrChanged);
            ViewExtensions.addDivider(this.resultList, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.resultList.getContext(), R.drawable.divider));
            this.liveButton.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The image in slot 2 is visible only while keywordChanges is true.
            this.mboundView2.setVisibility(viewModelKeywordChangesViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // TextViewBindingAdapter.setText leaves the view untouched when its text already
            // matches, so rebinding an unchanged keyword does not disturb typing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, viewModelKeywordGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The result list is visible when hasResults is true and gone otherwise, including
            // when the value is null.
            this.resultList.setVisibility(viewModelHasResultsViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void handleClick(int sourceId) {
        // Case 1 clears the keyword; case 2 runs the live-button checks. Fields are copied to
        // locals first, so a setter running meanwhile cannot swap them mid-handler.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                jp.co.oblato.fenleno.search.LegacySearchViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // With no view model the click does nothing. Otherwise the empty keyword is
                // emitted, and the rebind it triggers empties the input.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.keyword
                    viewModel.keyword.setValue("");
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment
                SearchFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                // With no fragment set the click does nothing, and the button is never disabled.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // read fragment.binding.liveButton
                    LiveSearchFragmentBinding fragmentBinding = fragment.binding;
                    LinearLayout fragmentBindingLiveButton = null;
                    // The fragment's binding field may be null, so every access to liveButton
                    // below rereads and guards it.
                    if (fragmentBinding != null) {
                        fragmentBindingLiveButton = fragmentBinding.liveButton;
                    }
                    if (fragmentBindingLiveButton != null) {
                        // Disabling the button first blocks repeated taps while the checks run.
                        // Each branch below turns it back on except the permission request branch.
                        fragmentBindingLiveButton.setEnabled(false);
                    }

                    // Devices below API 25 (N_MR1) get an error dialog, and the button is
                    // re-enabled at once.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
                        AndroidExtensionsKt.showDialogFragment(fragment, null, null, R.string.error_live_not_supported_device, android.R.string.ok, null, null, 115);
                        // read fragment.binding.liveButton
                        LiveSearchFragmentBinding fragmentBinding2 = fragment.binding;
                        LinearLayout fragmentBinding2LiveButton = null;
                        if (fragmentBinding2 != null) {
                            fragmentBinding2LiveButton = fragmentBinding2.liveButton;
                        }
                        if (fragmentBinding2LiveButton != null) {
                            fragmentBinding2LiveButton.setEnabled(true);
                        }
                    }
                    // read fragment.searchViewModel.account.isLoggedIn
                    else if (!fragment.getSearchViewModel().account.isLoggedIn()) {
                        // Reached on API 25 or later without a logged-in account. The login
                        // request runs as a coroutine in the fragment's lifecycle scope, so it is
                        // cancelled if that lifecycle is destroyed. launch returns without
                        // waiting, so the button is re-enabled right after scheduling, not after
                        // login completes.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                (scope, continuation) -> LoginRequiredLiveSearchCoroutineKt.requestLoginForLiveSearch(fragment, continuation));
                        // read fragment.binding.liveButton
                        LiveSearchFragmentBinding fragmentBinding3 = fragment.binding;
                        LinearLayout fragmentBinding3LiveButton = null;
                        if (fragmentBinding3 != null) {
                            fragmentBinding3LiveButton = fragmentBinding3.liveButton;
                        }
                        if (fragmentBinding3LiveButton != null) {
                            fragmentBinding3LiveButton.setEnabled(true);
                        }
                    }
                    else {
                        // read fragment.liveAvailabilityViewModel.availability.getValue()
                        LiveAvailability fragmentLiveAvailabilityViewModelAvailabilityValue = fragment.getLiveAvailabilityViewModel().availability.getValue();
                        // No availability loaded yet: the button is re-enabled with no dialog, so
                        // the user can tap again.
                        if (fragmentLiveAvailabilityViewModelAvailabilityValue == null) {
                            // read fragment.binding.liveButton
                            LiveSearchFragmentBinding fragmentBinding4 = fragment.binding;
                            LinearLayout fragmentBinding4LiveButton = null;
                            if (fragmentBinding4 != null) {
                                fragmentBinding4LiveButton = fragmentBinding4.liveButton;
                            }
                            if (fragmentBinding4LiveButton != null) {
                                fragmentBinding4LiveButton.setEnabled(true);
                            }
                        }
                        else if (fragmentLiveAvailabilityViewModelAvailabilityValue.getAvailablePublishTypes().isEmpty()) {
                            // read fragment.liveAvailabilityViewModel.error.getValue() == true
                            if (Intrinsics.areEqual(fragment.getLiveAvailabilityViewModel().error.getValue(), Boolean.TRUE)) {
                                // Intrinsics.areEqual tolerates a null error value, so this dialog
                                // shows only when error is exactly TRUE. The button is re-enabled
                                // either way.
                                AndroidExtensionsKt.showDialogFragment(fragment, 2, R.string.dialog_title_register_phone_number_to_start_live,
                                        R.string.dialog_message_register_phone_number_to_start_live,
                                        R.string.sms_connect, android.R.string.cancel, null, 96);
                            }
                            // read fragment.binding.liveButton
                            LiveSearchFragmentBinding fragmentBinding5 = fragment.binding;
                            LinearLayout fragmentBinding5LiveButton = null;
                            if (fragmentBinding5 != null) {
                                fragmentBinding5LiveButton = fragmentBinding5.liveButton;
                            }
                            if (fragmentBinding5LiveButton != null) {
                                fragmentBinding5LiveButton.setEnabled(true);
                            }
                        }
                        else {
                            // Availability lists at least one publish type, so camera and audio
                            // permissions are requested, with the fragment and the availability
                            // handed to DispatchCallback. The button stays disabled here.
                            String[] permissions = new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};
                            AndroidExtensionsKt.requestFragmentPermissions(fragment, permissions,
                                    (kotlin.jvm.functions.Function1) new DispatchCallback(27, fragment, fragmentLiveAvailabilityViewModelAvailabilityValue));
                        }
                    }
                }
                break;
            }
        }
    }
}
