/*
 * Binds a delete-account screen to its view model. executeBindings reads the model's
 * selectedIndex, loadState, errorMessage, confirmEnabled and reasonLabels LiveData and pushes them
 * onto a spinner, a text field with a length counter, a progress bar, two buttons and a scroll
 * area. Each LiveData is observed under a local slot whose change handler ORs one bit into
 * dirtyFlags, and executeBindings later refreshes only the views whose mask shares a set bit. Two
 * DeleteAccountInverseListener instances write text and spinner edits back into the model.
 * handleClick either calls the model's deleteAccount or opens a confirmation dialog through the
 * fragment.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AbsSpinnerBindingAdapter;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.AndroidExtensionsKt;

import app.callback.ClickHandler;

import com.google.android.material.button.MaterialButton;

import java.util.List;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.auth.deleteaccount.DeleteAccountFragment;
import jp.co.oblato.fenleno.auth.deleteaccount.DeleteAccountViewModel;
import jp.co.oblato.fenleno.data.entity.LoadState;

public final class DeleteAccountBindingImpl extends DeleteAccountBinding implements ClickHandler {

    /**
     * Bits are 0x1 selectedIndex, 0x2 loadState, 0x4 errorMessage, 0x8 confirmEnabled, 0x10
     * reasonLabels, 0x20 fragment, 0x40 view model and 0x80 full rebind. Each update mask in
     * executeBindings joins one data bit with 0x40 and 0x80; for example, 193 = 0x80|0x40|0x1.
     */
    public long dirtyFlags;

    /**
     * Inverse listener id 0 copies the edit text's content into viewModel.errorMessage and is
     * attached as the text watcher during a full rebind.
     */
    public final DeleteAccountInverseListener inputChangeListener;

    /**
     * Inverse listener id 1 copies the spinner's selected position into viewModel.selectedIndex.
     */
    public final DeleteAccountInverseListener spinnerChangeListener;

    public final ProgressBar progressBar;

    public final MaterialButton actionButton;

    public final ScrollView contentScroll;

    public final TextView counterText;

    public final MaterialButton deleteButton;

    /**
     * Attached to deleteButton; it carries id 2, the same number handleClick uses for its
     * confirmation dialog case.
     */
    public final com.google.android.material.datepicker.m0_2 deleteClickListener;

    /**
     * Attached to actionButton; it carries id 1, the same number as handleClick's deleteAccount
     * case.
     */
    public final com.google.android.material.datepicker.m0_2 actionClickListener;

    /**
     * Maps the caution view's id to slot 8 of the mapBindings result, which the constructor hands
     * to the superclass as its TextView.
     */
    public static final SparseIntArray viewIdMap;

    public DeleteAccountBindingImpl(View root, DataBindingComponent component) {
        // mapBindings fills nine slots, finding tagged views by their tag index and the caution
        // view through viewIdMap.
        this(component, root, mapBindings(component, root, 9, null, viewIdMap));
    }

    private DeleteAccountBindingImpl(DataBindingComponent component2, View root, Object[] args2) {
        // Slots 8, 6 and 4 go to the superclass as the caution text, the edit text and the
        // spinner; the remaining views are kept as fields below.
        super(component2, root, (TextView) args2[8], (EditText) args2[6], (AppCompatSpinner) args2[4]);
        // The listeners are built before invalidateAll, so the first executeBindings has them
        // ready to attach.
        this.inputChangeListener = new DeleteAccountInverseListener(this, 0);
        this.spinnerChangeListener = new DeleteAccountInverseListener(this, 1);
        this.dirtyFlags = -1;
        // The binding tags are only needed by mapBindings, so each is cleared once its view has
        // been captured.
        this.editText.setTag(null);
        ((FrameLayout) args2[0]).setTag(null);
        this.progressBar = (ProgressBar) args2[1];
        this.progressBar.setTag(null);
        this.actionButton = (MaterialButton) args2[2];
        this.actionButton.setTag(null);
        this.contentScroll = (ScrollView) args2[3];
        this.contentScroll.setTag(null);
        this.counterText = (TextView) args2[5];
        this.counterText.setTag(null);
        this.deleteButton = (MaterialButton) args2[7];
        this.deleteButton.setTag(null);
        this.spinner.setTag(null);
        // Ties this binding to the root view so the binding can be looked up from it later.
        setRootTag(root);
        this.deleteClickListener = new com.google.android.material.datepicker.m0_2(this, 2, 2);
        this.actionClickListener = new com.google.android.material.datepicker.m0_2(this, 1, 2);
        // Schedules the first full bind; invalidateAll replaces the flags with 0x80, which every
        // update mask contains.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtySnapshot;
        // The flags are read and cleared under the lock, so a change arriving during this pass
        // sets its bit again and triggers another pass instead of being lost.
        synchronized (this) {
            dirtySnapshot = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        List<CharSequence> reasonsValue = null;
        boolean deleteEnabled = false;
        DeleteAccountViewModel viewModel = this.mViewModel;
        int selectedIndexValue = 0;
        String inputValue = null;
        int progressVisibility = 0;
        int actionButtonVisibility = 0;
        int contentVisibility = 0;
        // 223 is every data bit plus 0x40 and 0x80 and leaves out 0x20, so a fragment change alone
        // reads no LiveData.
        long anyDirty = (dirtySnapshot & 223);
        String counterTextValue = null;
        if (anyDirty != 0) {
            if ((dirtySnapshot & 193) != 0) {
                // updateLiveDataRegistration moves the slot 0 observer to the current LiveData, or
                // drops it when there is no model. safeUnbox turns a missing value into 0, so the
                // spinner then selects position 0.
                LiveData<Integer> liveData = viewModel != null ? viewModel.selectedIndex : null;
                updateLiveDataRegistration(0, liveData);
                selectedIndexValue = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            }
            long loadStateDirty = (dirtySnapshot & 194);
            if (loadStateDirty != 0) {
                LiveData<LoadState> liveData = viewModel != null ? viewModel.loadState : null;
                updateLiveDataRegistration(1, liveData);

                LoadState loadStateValue = liveData != null ? liveData.getValue() : null;

                // At most one of these is true. A null state leaves all three false, which makes
                // all three views below GONE. For example, LOADING shows only the progress bar,
                // FAILED only the action button and SUCCESS only the content.
                boolean isFailed = (loadStateValue == LoadState.FAILED);
                boolean isSuccess = (loadStateValue == LoadState.SUCCESS);
                boolean isLoading = (loadStateValue == LoadState.LOADING);
                if (loadStateDirty != 0) {
                    dirtySnapshot |= isFailed ? 8192 : 4096;
                }
                if ((dirtySnapshot & 194) != 0) {
                    dirtySnapshot |= isSuccess ? 512 : 256;
                }
                if ((dirtySnapshot & 194) != 0) {
                    dirtySnapshot |= isLoading ? 2048 : 1024;
                }

                actionButtonVisibility = isFailed ? View.VISIBLE : View.GONE;
                contentVisibility = isSuccess ? View.VISIBLE : View.GONE;
                progressVisibility = isLoading ? View.VISIBLE : View.GONE;
            }
            if ((dirtySnapshot & 196) != 0) {
                LiveData<String> liveData = viewModel != null ? viewModel.errorMessage : null;
                updateLiveDataRegistration(2, liveData);

                // errorMessage fills the edit text and also sizes the counter. For "abc" the
                // string resource is formatted with 3 and the limit 200; a null value counts as 0.
                inputValue = liveData != null ? liveData.getValue() : null;

                int inputLength = inputValue != null ? inputValue.length() : 0;
                counterTextValue = this.counterText.getResources().getString(R.string.text_counter, inputLength, 200);
            }
            if ((dirtySnapshot & 200) != 0) {
                LiveData<Boolean> liveData = viewModel != null ? viewModel.confirmEnabled : null;
                updateLiveDataRegistration(3, liveData);

                // A null confirmEnabled value unboxes to false, which leaves the delete button
                // disabled.
                deleteEnabled = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            }
            if ((dirtySnapshot & 208) != 0) {
                // reasonLabels is cast to raw LiveData so it can be registered; a null list is
                // passed straight to setEntries.
                LiveData<List<CharSequence>> liveData = viewModel != null ? (LiveData) viewModel.reasonLabels : null;
                updateLiveDataRegistration(4, liveData);

                reasonsValue = liveData != null ? liveData.getValue() : null;
            }
        }
        // TextViewBindingAdapter.setText leaves the view untouched when the text is unchanged, so
        // a value the inverse listener just wrote back does not loop through the watcher again.
        if ((dirtySnapshot & 196) != 0) {
            TextViewBindingAdapter.setText(this.editText, inputValue);
            TextViewBindingAdapter.setText(this.counterText, counterTextValue);
        }
        // Listeners are wired only on a full rebind (0x80). They read mViewModel and mFragment
        // when they fire, so later model or fragment changes need no re-wiring.
        if ((dirtySnapshot & 128) != 0) {
            TextViewBindingAdapter.setTextWatcher(
                    this.editText,
                    (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null,
                    (TextViewBindingAdapter.AfterTextChanged) null,
                    inputChangeListener
            );
            this.actionButton.setOnClickListener(actionClickListener);
            this.deleteButton.setOnClickListener(deleteClickListener);
            AdapterViewBindingAdapter.setOnItemSelectedListener(
                    this.spinner,
                    (AdapterViewBindingAdapter.OnItemSelected) null,
                    (AdapterViewBindingAdapter.OnNothingSelected) null,
                    spinnerChangeListener
            );
        }
        if ((dirtySnapshot & 194) != 0) {
            this.progressBar.setVisibility(progressVisibility);
            this.actionButton.setVisibility(actionButtonVisibility);
            this.contentScroll.setVisibility(contentVisibility);

        }
        if ((dirtySnapshot & 200) != 0) {
            this.deleteButton.setEnabled(deleteEnabled);
        }
        if ((dirtySnapshot & 208) != 0) {
            AbsSpinnerBindingAdapter.setEntries(this.spinner, reasonsValue);
        }
        // The selection is applied after setEntries, so the position refers to the newly set list.
        if ((dirtySnapshot & 193) != 0) {
            AdapterViewBindingAdapter.setSelectedItemPosition(this.spinner, selectedIndexValue);
        }
    }

    /**
     * Reports whether any dirty bit, data or full rebind, is still waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        boolean hasPending = false;
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                hasPending = true;
            }
        }
        return hasPending;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x80 alone matches every update mask and the
            // other bits would add nothing to a full pass.
            this.dirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int index) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 selectedIndex, 1
        // loadState, 2 errorMessage, 3 confirmEnabled and 4 reasonLabels. An unknown slot returns
        // false and marks nothing.
        switch (localFieldId) {
            case 0:
                return onObserveSelectedIndex((MutableLiveData<Integer>) object, index);
            case 1:
                return onObserveLoadState((MutableLiveData<LoadState>) object, index);
            case 2:
                return onObserveErrorMessage((MutableLiveData<String>) object, index);
            case 3:
                return onObserveConfirmEnabled((MutableLiveData<Boolean>) object, index);
            case 4:
                return onObserveReasons((LiveData<List<CharSequence>>) object, index);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets the bit and returns true; any other id returns false, so no rebind is
     * requested.
     */
    private boolean onObserveSelectedIndex(MutableLiveData<Integer> selectedIndex, int fieldId) {
        boolean result = false;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                result = true;
        }
        return result;
    }
    /**
     * Same pattern; bit 0x2 feeds the visibility mask 194.
     */
    private boolean onObserveLoadState(MutableLiveData<LoadState> loadState, int fieldId) {
        boolean result = false;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                }
                result = true;
        }
        return result;
    }
    /**
     * Bit 0x4 refreshes both the edit text and the counter.
     */
    private boolean onObserveErrorMessage(MutableLiveData<String> errorMessage, int fieldId) {
        boolean result = false;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x4L;
                }
                result = true;
        }
        return result;
    }
    /**
     * Bit 0x8 refreshes only the delete button's enabled state.
     */
    private boolean onObserveConfirmEnabled(MutableLiveData<Boolean> confirmEnabled, int fieldId) {
        boolean result = false;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x8L;
                }
                result = true;
        }
        return result;
    }
    /**
     * Bit 0x10 reloads the spinner entries; this slot is typed as read-only LiveData.
     */
    private boolean onObserveReasons(LiveData<List<CharSequence>> reasons, int fieldId) {
        boolean result = false;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x10L;
                }
                result = true;
        }
        return result;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 26 routes to setFragment and id 85 to setViewModel; any other id is reported as not
        // handled.
        switch (variableId) {
            case 26:
                setFragment((DeleteAccountFragment) variable);
                break;
            case 85:
                setViewModel((DeleteAccountViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(DeleteAccountViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void setFragment(DeleteAccountFragment fragment) {
        this.mFragment = fragment;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void handleClick(int actionFlag) {
        // Case 1 has the id of actionClickListener and case 2 that of deleteClickListener. With no
        // view model or fragment set, the click does nothing.
        switch (actionFlag) {
            case 1: {
                DeleteAccountViewModel viewModel = this.mViewModel;
                boolean localViewModel = viewModel != null;
                if (localViewModel) {
                    viewModel.deleteAccount();
                }
                break;
            }
            case 2: {
                DeleteAccountFragment fragment = this.mFragment;
                boolean localFragment = fragment != null;
                if (localFragment) {
                    // Opens a dialog with the delete confirmation title and message, a delete
                    // action and the platform cancel label; no deletion happens at this point.
                    AndroidExtensionsKt.showDialogFragment(
                            fragment,
                            1,
                            R.string.dialog_title_delete_account_confirmation,
                            R.string.dialog_message_delete_account_confirmation,
                            R.string.action_delete,
                            android.R.string.cancel,
                            null,
                            96
                    );
                }
                break;
            }
        }
    }
    static {
        SparseIntArray localSparseIntArray = new SparseIntArray();
        localSparseIntArray.put(R.id.caution, 8);
        viewIdMap = localSparseIntArray;
    }
}
