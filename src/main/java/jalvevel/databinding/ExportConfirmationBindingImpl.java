/*
 * Connects the export confirmation layout to the view model and the fragment. Four LiveData values
 * are observed in numbered slots. Each change, or a new view model, sets a bit in mDirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits and updates only the views
 * whose inputs changed. Listeners and the title text watcher are attached on the pass after
 * invalidateAll. Clicks on the five platform buttons come back through handleClick with a source
 * id and, when a fragment is set, are passed to it as a share platform.
 */
package jalvevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.datepicker.m0_2;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.databinding2.BindingChangeListener;
import app.export.ConvertingState;
import app.export.DownloadingState;
import app.export.ExportStatus;
import app.hilt.SharePlatform;
import app.ui.binding2.ViewExtensions;
import callback.BindingCallback;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.jalvevel.JalveVelViewModel;
import jp.co.oblato.fenleno.jalvevel.confirmation.ExportConfirmationFragment;

public final class ExportConfirmationBindingImpl extends ExportConfirmationBinding implements
        BindingCallback {
    /**
     * Maps the export label's id to index 9 of the bindings array, so mapBindings stores that view
     * even though no expression uses it.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final m0_2 facebookClickListener;
    public final BindingChangeListener titleTextWatcher;
    public final m0_2 instagramClickListener;
    public final m0_2 youtubeClickListener;
    public final m0_2 lineClickListener;
    public final m0_2 tiktokClickListener;
    /**
     * Pending work as a bit set, read and cleared under this object's lock. Bits 0x1 to 0x8 are
     * the LiveData slots, 0x10 the fragment, 0x20 the view model and 0x40 a full invalidation.
     * Bits 0x80 and above are only set on the local copy inside executeBindings.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.export_label, 9);
    }

    public ExportConfirmationBindingImpl(View v, DataBindingComponent bindingComponent) {
        // mapBindings walks the inflated tree into a 10-element array, and index 9 is filled
        // through sViewsWithIds.
        this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 10, null,
                sViewsWithIds));
    }

    private ExportConfirmationBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root,
            ((EditText) bindings[3]),
            ((ImageView) bindings[8]),
            ((ImageView) bindings[6]),
            ((ImageView) bindings[7]),
            ((ImageView) bindings[5]),
            ((ImageView) bindings[4]),
            ((LinearProgressIndicator) bindings[2]),
            ((TextView) bindings[1]));
        // The export label is cast, but it is kept only in this local.
        final TextView exportLabel = (TextView) bindings[9];
        this.mDirtyFlags = -1L;
        // Clearing each tag removes the binding marker that mapBindings read from the view.
        this.titleInput.setTag(null);
        this.facebookButton.setTag(null);
        this.instagramButton.setTag(null);
        this.lineButton.setTag(null);
        this.tiktokButton.setTag(null);
        this.youtubeButton.setTag(null);
        final ConstraintLayout view0 = (ConstraintLayout) bindings[0];
        view0.setTag(null);
        this.progressIndicator.setTag(null);
        this.progressLabel.setTag(null);
        // Records this binding on the root view, so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // listeners
        this.titleTextWatcher = new BindingChangeListener(this, 21);
        this.facebookClickListener = new m0_2(this, 5, 11);
        this.instagramClickListener = new m0_2(this, 3, 11);
        this.youtubeClickListener = new m0_2(this, 1, 11);
        this.lineClickListener = new m0_2(this, 4, 11);
        this.tiktokClickListener = new m0_2(this, 2, 11);
        // Replaces the -1 set above with 0x40 and requests a rebind. Every slot mask includes
        // 0x40, so the first pass reads all four LiveData and attaches the listeners.
        invalidateAll();
    }

    /**
     * Runs on a rebind request. mDirtyFlags is copied and zeroed under the lock, so a change that
     * lands while views are being updated sets a fresh bit and schedules another pass instead of
     * being lost.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        JalveVelViewModel viewModel = this.viewModel;
        LiveData<String> viewModelTitle = null;
        String viewModelTitleGet = null;
        LiveData<ExportStatus> viewModelExportStatus = null;
        ExportStatus viewModelExportStatusGet = null;
        boolean viewModelExportStatusInstanceOfConvertingState = false;
        boolean viewModelExportStatusInstanceOfDownloadingState = false;
        LiveData<Integer> viewModelProgress = null;
        Integer viewModelProgressGet = null;
        int viewModelProgressGetSafeUnbox = 0;
        LiveData<Integer> viewModelStatusMessageRes = null;
        Integer viewModelStatusMessageResGet = null;
        int viewModelStatusMessageResGetSafeUnbox = 0;
        int viewModelExportStatusVisibility = 0;

        // 0x6f covers the four slot bits, the view model bit and the full-invalidation bit; a pass
        // triggered only by the fragment bit 0x10 skips every read.
        if ((dirtyFlags & 0x6fL) != 0) {
            // Each slot mask is its own bit plus 0x20 and 0x40. For example, a title change sets
            // 0x1: 0x1 & 0x61 is non-zero while 0x1 & 0x62 is zero, so only the title is re-read.
            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                // Re-pointing slot 0 at the current LiveData is what makes later title changes
                // reach onFieldChange. With a null view model the slot receives null and is
                // unregistered.
                updateLiveDataRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGet = viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                // Slot 1 observes viewModel.selectedFilter, and its value is tested against the
                // two export state types.
                if (viewModel != null) {
                    // read viewModel.exportStatus
                    viewModelExportStatus = viewModel.selectedFilter;
                }
                updateLiveDataRegistration(1, viewModelExportStatus);


                if (viewModelExportStatus != null) {
                    // read viewModel.exportStatus.getValue()
                    viewModelExportStatusGet = viewModelExportStatus.getValue();
                }


                // read viewModel.exportStatus.getValue() instanceof ConvertingState
                viewModelExportStatusInstanceOfConvertingState = viewModelExportStatusGet instanceof ConvertingState;
                // Records whether the converting test matched: 0x100 if it did, otherwise 0x80,
                // and only 0x80 unlocks the DownloadingState test further down.
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelExportStatusInstanceOfConvertingState) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.progress
                    viewModelProgress = viewModel.progress;
                }
                updateLiveDataRegistration(2, viewModelProgress);


                // A null progress is unboxed by safeUnbox to 0, so the indicator is never handed a
                // null.
                if (viewModelProgress != null) {
                    // read viewModel.progress.getValue()
                    viewModelProgressGet = viewModelProgress.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progress.getValue())
                viewModelProgressGetSafeUnbox = ViewDataBinding.safeUnbox(viewModelProgressGet);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.statusMessageRes
                    viewModelStatusMessageRes = viewModel.statusMessageRes;
                }
                updateLiveDataRegistration(3, viewModelStatusMessageRes);


                // A null resource id likewise becomes 0 before it reaches the label.
                if (viewModelStatusMessageRes != null) {
                    // read viewModel.statusMessageRes.getValue()
                    viewModelStatusMessageResGet = viewModelStatusMessageRes.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.statusMessageRes.getValue())
                viewModelStatusMessageResGetSafeUnbox = ViewDataBinding.safeUnbox(viewModelStatusMessageResGet);
            }
        }

        // Reached only when slot 1 was re-read and its value was not a ConvertingState. A
        // ConvertingState already counts as in progress, so this second test is skipped for it.
        if ((dirtyFlags & 0x80L) != 0) {
            // read viewModel.exportStatus.getValue() instanceof DownloadingState
            viewModelExportStatusInstanceOfDownloadingState = viewModelExportStatusGet instanceof DownloadingState;
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // converting or downloading shows the progress views
            boolean viewModelExportStatusInProgress = viewModelExportStatusInstanceOfConvertingState ? true
                    : viewModelExportStatusInstanceOfDownloadingState;
            if((dirtyFlags & 0x62L) != 0) {
                if(viewModelExportStatusInProgress) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // INVISIBLE, unlike GONE, keeps the bar's and label's space in the layout. A null
            // status matches neither type, so it hides both; a DownloadingState sets 0x80, passes
            // the second test and gives VISIBLE.
            viewModelExportStatusVisibility = ((viewModelExportStatusInProgress) ? View.VISIBLE : View.INVISIBLE);
        }

        // A null title, from a null view model or an unset LiveData, is passed on as null text.
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.titleInput, viewModelTitleGet);
        }
        // Bit 0x40 is set only by invalidateAll, so outline clipping, the text watcher and the
        // five click listeners are installed once per full invalidation, not on every data change.
        if ((dirtyFlags & 0x40L) != 0) {

            ViewExtensions.clipToOutline(this.titleInput);
            // Only the inverse listener is supplied; the three callback slots before it are passed
            // as null.
            TextViewBindingAdapter.setTextWatcher(this.titleInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener) this.titleTextWatcher);
            this.facebookButton.setOnClickListener(this.facebookClickListener);
            this.instagramButton.setOnClickListener(this.instagramClickListener);
            this.lineButton.setOnClickListener(this.lineClickListener);
            this.tiktokButton.setOnClickListener(this.tiktokClickListener);
            this.youtubeButton.setOnClickListener(this.youtubeClickListener);
        }
        // Both progress views get the same visibility, so the label never shows without the bar.
        if ((dirtyFlags & 0x62L) != 0) {

            this.progressIndicator.setVisibility(viewModelExportStatusVisibility);
            this.progressLabel.setVisibility(viewModelExportStatusVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.progressIndicator.setProgress(viewModelProgressGetSafeUnbox);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Receives 0 when the view model, the LiveData or its value is null.
            ViewExtensions.setTextResOrEmpty(this.progressLabel, viewModelStatusMessageResGetSafeUnbox);
        }
    }

    /**
     * Any set bit counts as pending, including the fragment-only bit 0x10, even though no view is
     * updated for that bit.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Overwrites the flags rather than ORing into them. 0x40 alone is enough, because every read
     * and the listener setup test a mask that contains it.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration, so cases 0 to 3 are title,
     * selectedFilter, progress and statusMessageRes. Returning true lets ViewDataBinding schedule
     * a rebind, while an unknown slot returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelExportStatus((MutableLiveData<ExportStatus>) object, fieldId);
            case 2 :
                return onChangeViewModelProgress((MutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelStatusMessageRes((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the LiveData value change, marks the slot dirty; any other id returns false
     * and causes no rebind. The three handlers below follow the same rule.
     */
    private boolean onChangeViewModelTitle(MutableLiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is picked up by the 0x62 mask, which re-reads selectedFilter and recomputes the
     * progress visibility.
     */
    private boolean onChangeViewModelExportStatus(MutableLiveData<ExportStatus> ViewModelExportStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgress(MutableLiveData<Integer> ViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusMessageRes(MutableLiveData<Integer> ViewModelStatusMessageRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * 26 and 85 are the ids the two setters report through notifyPropertyChanged. Any other id
     * leaves the binding untouched and returns false, so the caller learns that this layout has no
     * such variable.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (26 == variableId) {
            setExportFragment((ExportConfirmationFragment) variable);
        }
        else if (85 == variableId) {
            setViewModel((JalveVelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No view update depends on bit 0x10, because the fragment is read only when a button is
     * clicked. The bit still makes hasPendingBindings report true until the next pass.
     */
    @Override
    public final void setExportFragment(ExportConfirmationFragment ExportFragment) {
        this.exportFragment = ExportFragment;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is in every slot mask, so the next pass re-reads all four LiveData from the new
     * view model and moves each slot's observation onto it.
     */
    @Override
    public final void setViewModel(JalveVelViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    /**
     * A click with no fragment set, or with an id outside 1 to 5, does nothing. Otherwise the id
     * picks the platform: 1 YouTube, 2 TikTok, 3 Instagram, 4 LINE, 5 Facebook.
     */
    @Override
    public final void handleClick(int sourceId) {
        // localize variables for thread safety
        // exportFragment != null
        boolean exportFragmentJavaLangObjectNull = false;
        // exportFragment
        ExportConfirmationFragment exportFragment = this.exportFragment;
        if (sourceId == 1) {

            exportFragmentJavaLangObjectNull = (exportFragment) != (null);
            if (exportFragmentJavaLangObjectNull) {
                exportFragment.startExport(SharePlatform.YOU_TUBE);
            }
        }
        else if (sourceId == 2) {

            exportFragmentJavaLangObjectNull = (exportFragment) != (null);
            if (exportFragmentJavaLangObjectNull) {
                exportFragment.startExport(SharePlatform.TIK_TOK);
            }
        }
        else if (sourceId == 3) {

            exportFragmentJavaLangObjectNull = (exportFragment) != (null);
            if (exportFragmentJavaLangObjectNull) {
                exportFragment.startExport(SharePlatform.INSTAGRAM);
            }
        }
        else if (sourceId == 4) {

            exportFragmentJavaLangObjectNull = (exportFragment) != (null);
            if (exportFragmentJavaLangObjectNull) {
                exportFragment.startExport(SharePlatform.LINE);
            }
        }
        else if (sourceId == 5) {

            exportFragmentJavaLangObjectNull = (exportFragment) != (null);
            if (exportFragmentJavaLangObjectNull) {
                exportFragment.startExport(SharePlatform.FACEBOOK);
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.exportStatus
        flag 2 (0x4L): viewModel.progress
        flag 3 (0x8L): viewModel.statusMessageRes
        flag 4 (0x10L): exportFragment
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.exportStatus.getValue() instanceof ConvertingState ? true : viewModel.exportStatus.getValue() instanceof DownloadingState
        flag 8 (0x100L): viewModel.exportStatus.getValue() instanceof ConvertingState ? true : viewModel.exportStatus.getValue() instanceof DownloadingState
        flag 9 (0x200L): converting or downloading ? View.VISIBLE : View.INVISIBLE
        flag 10 (0x400L): converting or downloading ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
