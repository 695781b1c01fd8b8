/*
 * Binds the statistics screen to its view model: the state LiveData supplies dates, counts and a
 * load state, which are formatted into text views and turned into visibility and enabled flags,
 * while two click listeners send taps back to the activity or the view model. Setters,
 * invalidateAll and LiveData changes each OR a bit into mDirtyFlags under a lock. executeBindings
 * takes and clears those bits, re-reads the state, and writes every state-driven view when the
 * view-model, state or full-refresh bit is set. Click listeners are attached only on the
 * full-refresh pass that the constructor schedules.
 */
package mf;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.m0_2;

import java.util.Date;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.settings.statistics.StatisticsActivity;
import jp.co.oblato.fenleno.settings.statistics.StatisticsViewModel;

import nf.StatisticsBindingListener;

import app.ui.AndroidExtensionsKt;

import app.statistics.StatisticsUiState;

public final class ActivityStatisticsBindingImpl extends ActivityStatisticsBinding implements StatisticsBindingListener {

    /**
     * Maps view ids with no binding expression to fixed slots 16 to 34 of the 35-slot bindings
     * array; the constructor reads the bound views from slots below 16.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Enabled only while the state is not LOADING; its click listener is containerListener.
     */
    public final ConstraintLayout container;

    public final FrameLayout contentFrame;

    /**
     * Visible only when the load state is FAILED.
     */
    public final MaterialButton retryButton;

    /**
     * Visible only while the load state is LOADING.
     */
    public final ProgressBar progressBar;

    public final m0_2 containerListener;

    public final m0_2 retryListener;

    /**
     * Pending-work bits: 0x1 the state LiveData changed, 0x2 the activity was set, 0x4 the view
     * model was set, 0x8 a full refresh. It starts at -1 (all bits set) until the constructor's
     * invalidateAll narrows it to 0x8.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // The labels and icons get slots so that mapBindings can place them, but only slots 16, 18
        // and 32 to 34 are read into fields.
        sViewsWithIds.put(R.id.toolbar, 16);
        sViewsWithIds.put(R.id.date_period_label, 17);
        sViewsWithIds.put(R.id.date_period_border, 18);
        sViewsWithIds.put(R.id.gift_point_amount_icon, 19);
        sViewsWithIds.put(R.id.gift_point_amount_label, 20);
        sViewsWithIds.put(R.id.movie_count_icon, 21);
        sViewsWithIds.put(R.id.movie_count_label, 22);
        sViewsWithIds.put(R.id.movie_comment_count_label, 23);
        sViewsWithIds.put(R.id.movie_cheer_count_label, 24);
        sViewsWithIds.put(R.id.live_count_icon, 25);
        sViewsWithIds.put(R.id.live_count_label, 26);
        sViewsWithIds.put(R.id.live_viewer_count_label, 27);
        sViewsWithIds.put(R.id.live_comment_count_label, 28);
        sViewsWithIds.put(R.id.live_cheer_count_label, 29);
        sViewsWithIds.put(R.id.follower_count_icon, 30);
        sViewsWithIds.put(R.id.follower_count_label, 31);
        sViewsWithIds.put(R.id.tabs, 32);
        sViewsWithIds.put(R.id.view_pager, 33);
        sViewsWithIds.put(R.id.content_list, 34);
    }

    public ActivityStatisticsBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 35 is the array size, one slot for each index from 0 to 34 that the constructor or
        // sViewsWithIds uses.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, null, sViewsWithIds));
    }

    private ActivityStatisticsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the slot mapBindings fills. For example, toolbar comes from
        // slot 16 as sViewsWithIds records, while the count texts come from slots 4 to 12.
        super(bindingComponent, root
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.compose.ui.platform.ComposeView) bindings[34]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (jp.co.oblato.fenleno.core.ui.common.NestedTabLayout) bindings[32]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[16]
            , (androidx.viewpager2.widget.ViewPager2) bindings[33]
            );
        // Clearing the tags removes the layout's binding markers from the bound views; setRootTag
        // then records this binding on the root view.
        this.appBar.setTag(null);
        this.datePeriodText.setTag(null);
        this.movieCountText.setTag(null);
        this.movieCommentCountText.setTag(null);
        this.movieCheerCountText.setTag(null);
        this.liveCountText.setTag(null);
        this.liveViewerCountText.setTag(null);
        this.liveCommentCountText.setTag(null);
        // The root layout only needs its tag cleared and is not kept as a field.
        LinearLayout mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.container.setTag(null);
        this.contentFrame = (android.widget.FrameLayout) bindings[13];
        this.contentFrame.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[14];
        this.progressBar.setTag(null);
        this.retryButton = (com.google.android.material.button.MaterialButton) bindings[15];
        this.retryButton.setTag(null);
        this.liveCheerCountText.setTag(null);
        this.followerCountText.setTag(null);
        this.brireToAmountText.setTag(null);
        setRootTag(root);
        // listeners
        this.retryListener = new m0_2(this, 2, 16);
        this.containerListener = new m0_2(this, 1, 16);
        // Schedules a first pass with only the full-refresh bit, so every view is written once
        // even before any variable is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter, a LiveData change or invalidateAll, means the
            // views are stale.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    /** Source 1 is the period header, which opens the range picker; 2 is the retry button. */
    public void handleClick(int sourceId) {
        // The null checks make a click that arrives before its variable is set a no-op. Any id
        // other than 1 is treated as a retry.
        if (sourceId == 1) {
            StatisticsActivity activity = this.mActivity;
            if (activity != null) {
                activity.showPeriodPicker();
            }
        } else {
            StatisticsViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                viewModel.loadStatistics();
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so earlier bits are replaced by the full-refresh bit. 0x8
            // lies inside the 0xd mask, so the state views are rewritten, and it also triggers
            // listener attachment.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    // variable id 2 is the activity, 85 the view model
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for ids this layout doesn't declare, which tells the caller the variable
        // was ignored.
        if (2 == variableId) {
            setActivity((jp.co.oblato.fenleno.settings.statistics.StatisticsActivity) variable);
        }
        else if (85 == variableId) {
            setViewModel((jp.co.oblato.fenleno.settings.statistics.StatisticsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(StatisticsActivity Activity) {
        // Bit 0x2 lies outside the 0xd mask in executeBindings, so setting the activity rewrites
        // no view; the activity is only read at click time.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setViewModel(StatisticsViewModel ViewModel) {
        // Bit 0x4 lies inside the mask, so the next pass reads state from the new view model and
        // moves the LiveData registration to it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the state LiveData registered in executeBindings. No other id is
        // registered, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((MutableLiveData<StatisticsUiState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(MutableLiveData<StatisticsUiState> ViewModelState, int fieldId) {
        // field id 0 stands for any change of the observed value
        if (fieldId == 0) {
            // Returning true lets the base class schedule a rebind, and bit 0x1 makes that pass
            // re-read the value.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so a change arriving during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String formatNumberLiveViewerCount = null;
        boolean appBindRootClickableLoaded = false;
        LiveData<StatisticsUiState> viewModelState = null;
        java.lang.String formatDateFromDate = null;
        java.lang.String formatNumberPointCount = null;
        java.lang.String formatDateToDate = null;
        java.lang.String formatNumberLiveCommentCount = null;
        int roleSuccessInt0 = 0;
        StatisticsViewModel viewModel1 = mViewModel;
        java.lang.String formatNumberLiveCheerCount = null;
        LoadState loadState = null;
        StatisticsUiState viewModelValue = null;
        java.lang.String appBind62String0 = null;
        Date viewModelValueToDate = null;
        int roleLoadingInt0 = 0;
        java.lang.String formatNumberLiveCount = null;
        int viewModelValueFollowerCount = 0;
        Date viewModelValueFromDate = null;
        java.lang.String formatNumberFollowerCount = null;
        int viewModelValueMovieCheerCount = 0;
        int viewModelValuePointCount = 0;
        java.lang.String formatNumberMovieCheerCount = null;
        java.lang.String formatNumberMovieCount = null;
        java.lang.String formatNumberMovieCommentCount = null;
        int roleSuccessInt1 = 0;
        int roleFailureInt1 = 0;
        int viewModelValueLiveCount = 0;
        int viewModelValueLiveCheerCount = 0;
        int viewModelValueMovieCount = 0;
        int viewModelValueLiveCommentCount = 0;
        int viewModelValueLiveViewerCount = 0;
        int viewModelValueMovieCommentCount = 0;

        // 0xd is 0x1 | 0x4 | 0x8: the state changed, the view model was replaced, or a full
        // refresh was requested. All locals start at null, 0 or false, so a missing view model or
        // value still produces a consistent write below.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel1 != null) {
                    // read viewModel.state
                    viewModelState = viewModel1.state;
                }
                // Runs on every pass, even with a null state, so a replaced or cleared view model
                // swaps or drops the observer held under local id 0 before any value is read.
                updateLiveDataRegistration(0, viewModelState);


                if (viewModelState != null) {
                    // read viewModel.state.getValue()
                    viewModelValue = viewModelState.getValue();
                }

                if ((dirtyFlags & 0xdL) != 0) {
                    // With no value, every count stays 0 and both dates stay null.
                    if (viewModelValue != null) {
                        // read viewModel.state.getValue().toDate
                        viewModelValueToDate = viewModelValue.toDate;
                        // read viewModel.state.getValue().movieCount
                        viewModelValueMovieCount = viewModelValue.movieCount;
                        // read viewModel.state.getValue().liveViewerCount
                        viewModelValueLiveViewerCount = viewModelValue.liveViewerCount;
                        // read viewModel.state.getValue().liveCommentCount
                        viewModelValueLiveCommentCount = viewModelValue.liveCommentCount;
                        // read viewModel.state.getValue().movieCommentCount
                        viewModelValueMovieCommentCount = viewModelValue.movieCommentCount;
                        // read viewModel.state.getValue().liveCheerCount
                        viewModelValueLiveCheerCount = viewModelValue.liveCheerCount;
                        // read viewModel.state.getValue().liveCount
                        viewModelValueLiveCount = viewModelValue.liveCount;
                        // read viewModel.state.getValue().brireToAmount
                        viewModelValuePointCount = viewModelValue.brireToAmount;
                        // read viewModel.state.getValue().movieCheerCount
                        viewModelValueMovieCheerCount = viewModelValue.movieCheerCount;
                        // read viewModel.state.getValue().fromDate
                        viewModelValueFromDate = viewModelValue.fromDate;
                        // read viewModel.state.getValue().followerCount
                        viewModelValueFollowerCount = viewModelValue.followerCount;
                    }
                }

                if (viewModelValue != null) {
                    // read viewModel.state.getValue().loadState
                    loadState = viewModelValue.loadState;
                }
                // A null loadState, from a missing view model or value, makes all three role flags
                // false and leaves the container clickable.
                boolean roleFailure = loadState == LoadState.FAILED;
                boolean roleSuccess = loadState == LoadState.SUCCESS;
                appBindRootClickableLoaded = loadState != LoadState.LOADING;
                boolean roleLoading = loadState == LoadState.LOADING;
                if ((dirtyFlags & 0xdL) != 0) {
                    if (roleFailure) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (roleSuccess) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (roleLoading) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read app.ui.AndroidExtensionsKt.formatDateSlash(viewModel.state.getValue().toDate)
                formatDateToDate = AndroidExtensionsKt.formatDateSlash(viewModelValueToDate);
                // read app.ui.AndroidExtensionsKt.formatNumber(viewModel.state.getValue().movieCheerCount)
                formatNumberMovieCheerCount = AndroidExtensionsKt.formatNumber(viewModelValueMovieCheerCount);
                // read app.ui.AndroidExtensionsKt.formatNumber(viewModel.state.getValue().liveViewerCount)
                formatNumberLiveViewerCount = AndroidExtensionsKt.formatNumber(viewModelValueLiveViewerCount);
                // read app.ui.AndroidExtensionsKt.formatNumber(viewModel.state.getValue().liveCount)
                formatNumberLiveCount = AndroidExtensionsKt.formatNumber(viewModelValueLiveCount);
                // read app.ui.AndroidExtensionsKt.formatNumber(viewModel.state.getValue().movieCommentCount)
                formatNumberMovieCommentCount = AndroidExtensionsKt.formatNumber(viewModelValueMovieCommentCount);
                // read app.ui.AndroidExtensionsKt.formatNumber(viewModel.state.getValue().liveCheerCount)
                formatNumberLiveCheerCount = AndroidExtensionsKt.formatNumber(viewModelValueLiveCheerCount);
                // read app.ui.AndroidExtensionsKt.formatNumber(viewModel.state.getValue().liveCommentCount)
                formatNumberLiveCommentCount = AndroidExtensionsKt.formatNumber(viewModelValueLiveCommentCount);
                // read app.ui.AndroidExtensionsKt.formatNumber(viewModel.state.getValue().brireToAmount)
                formatNumberPointCount = AndroidExtensionsKt.formatNumber(viewModelValuePointCount);
                // read app.ui.AndroidExtensionsKt.formatNumber(viewModel.state.getValue().movieCount)
                formatNumberMovieCount = AndroidExtensionsKt.formatNumber(viewModelValueMovieCount);
                // read app.ui.AndroidExtensionsKt.formatDateSlash(viewModel.state.getValue().fromDate)
                formatDateFromDate = AndroidExtensionsKt.formatDateSlash(viewModelValueFromDate);
                // read app.ui.AndroidExtensionsKt.formatNumber(viewModel.state.getValue().followerCount)
                formatNumberFollowerCount = AndroidExtensionsKt.formatNumber(viewModelValueFollowerCount);

            // These ints go to setVisibility, where 0 is View.VISIBLE and 8 is View.GONE; the
            // retry button is shown only on FAILED.
            if((dirtyFlags & 0xdL) != 0) {
                if(roleFailure) {
                        roleFailureInt1 = 0x0;
                    }
                else {
                        roleFailureInt1 = 0x8;
                    }
            }

            // The app bar is shown only on SUCCESS.
            if((dirtyFlags & 0xdL) != 0) {
                if(roleSuccess) {
                        roleSuccessInt1 = 0x0;
                    }
                else {
                        roleSuccessInt1 = 0x8;
                    }
            }

            // The content frame is the inverse of the app bar: hidden on SUCCESS and shown
            // otherwise.
            if((dirtyFlags & 0xdL) != 0) {
                if(roleSuccess) {
                        roleSuccessInt0 = 0x8;
                    }
                else {
                        roleSuccessInt0 = 0x0;
                    }
            }

            // The progress bar is shown only while LOADING.
            if((dirtyFlags & 0xdL) != 0) {
                if(roleLoading) {
                        roleLoadingInt0 = 0x0;
                    }
                else {
                        roleLoadingInt0 = 0x8;
                    }
            }


                // read @string/date_period with the formatted fromDate and toDate
                appBind62String0 = this.datePeriodText.getResources().getString(R.string.date_period, formatDateFromDate, formatDateToDate);
        }
        // All state-driven views are written together. The texts are always set, so with a null
        // state they show formatNumber(0), and the period text is built from the two formatted
        // null dates.
        if ((dirtyFlags & 0xdL) != 0) {

            // For example, FAILED gives appBar 8, contentFrame 0, progressBar 8 and retryButton 0
            // with the container enabled. SUCCESS gives appBar 0 and the other three 8. LOADING
            // shows only the progress bar among these four and disables the container.
            this.appBar.setVisibility(roleSuccessInt1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.datePeriodText, appBind62String0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.movieCountText, formatNumberMovieCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.movieCommentCountText, formatNumberMovieCommentCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.movieCheerCountText, formatNumberMovieCheerCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.liveCountText, formatNumberLiveCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.liveViewerCountText, formatNumberLiveViewerCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.liveCommentCountText, formatNumberLiveCommentCount);
            // A disabled view does not deliver clicks, so the container's listener stays inert
            // while LOADING.
            this.container.setEnabled(appBindRootClickableLoaded);
            this.contentFrame.setVisibility(roleSuccessInt0);
            this.progressBar.setVisibility(roleLoadingInt0);
            this.retryButton.setVisibility(roleFailureInt1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.liveCheerCountText, formatNumberLiveCheerCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followerCountText, formatNumberFollowerCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brireToAmountText, formatNumberPointCount);
        }
        // Only the full-refresh bit reaches this block; setters and state changes never do, so
        // after construction the listeners are attached once and not reattached.
        if ((dirtyFlags & 0x8L) != 0) {

            this.container.setOnClickListener(this.containerListener);
            this.retryButton.setOnClickListener(this.retryListener);
        }
    }
}
