/*
 * Binds the SMS validation screen to ValidateSmsViewModel. executeBindings formats phoneNumber
 * into the title, spreads codeDigits over four text views, mirrors codeInput into the code field
 * and shows a loading overlay while isBusy is true. Each LiveData is observed under a slot whose
 * handler ORs one bit into dirtyFlags, and executeBindings updates only the views whose mask
 * shares a set bit. Clicking the button container raises the model's sendEvent, and clicking the
 * back text navigates with a resend action built from the fragment's phone number argument.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.fragment.FragmentKt;

import app.ui.AndroidExtensionsKt;

import auth.ResendSmsAction;
import auth.ValidateSmsArgs;

import app.callback.ClickHandler;

import kotlin.Unit;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.auth.validate.ValidateSmsFragment;
import jp.co.oblato.fenleno.auth.validate.ValidateSmsViewModel;

public final class ValidateSmsBindingImpl extends ValidateSmsBinding implements ClickHandler {

    /**
     * Bits are 0x1 phoneNumber, 0x2 codeDigits, 0x4 codeInput, 0x8 isBusy, 0x10 fragment, 0x20
     * view model and 0x40 full rebind. Each update mask is one data bit plus 0x20 and 0x40; for
     * example, 98 = 0x40|0x20|0x2.
     */
    public long dirtyFlags;

    public final BindingChangeListener codeTextListener;

    public final TextView fourthOptionText;

    public final TextView secondOptionText;

    public final TextView thirdOptionText;

    public final TextView backButton;

    /**
     * Attached to buttonContainer; id 1 matches handleClick's sendEvent case.
     */
    public final com.google.android.material.datepicker.m0_2 nextClickListener;

    public final FrameLayout loadingContainer;

    /**
     * Attached to backButton; id 2 matches handleClick's navigation case.
     */
    public final com.google.android.material.datepicker.m0_2 backClickListener;

    public final TextView firstOptionText;

    public ValidateSmsBindingImpl(View root, DataBindingComponent component) {
        // No id map is passed, so all ten slots come from view tags: 0 root, 1 title, 2 button
        // container, 3 to 6 digit texts, 7 code field, 8 back text and 9 loading overlay.
        this(root, component, mapBindings(component, root, 10, null, null));
    }

    private ValidateSmsBindingImpl(View root, DataBindingComponent component, Object[] args2) {
        // Slots 1, 7 and 2 go to the superclass; the other views are stored below.
        super(component, root, (TextView) args2[1], (EditText) args2[7], (LinearLayout) args2[2]);
        this.codeTextListener = new BindingChangeListener(this, 11);
        this.dirtyFlags = -1;
        this.titleText.setTag(null);
        ((ConstraintLayout) args2[0]).setTag(null);
        this.firstOptionText = (TextView) args2[3];
        this.firstOptionText.setTag(null);
        this.secondOptionText = (TextView) args2[4];
        this.secondOptionText.setTag(null);
        this.thirdOptionText = (TextView) args2[5];
        this.thirdOptionText.setTag(null);
        this.fourthOptionText = (TextView) args2[6];
        this.fourthOptionText.setTag(null);
        this.backButton = (TextView) args2[8];
        this.backButton.setTag(null);
        this.loadingContainer = (FrameLayout) args2[9];
        this.loadingContainer.setTag(null);
        this.codeInput.setTag(null);
        this.buttonContainer.setTag(null);
        setRootTag(root);
        this.backClickListener = new com.google.android.material.datepicker.m0_2(this, 2, 2);
        this.nextClickListener = new com.google.android.material.datepicker.m0_2(this, 1, 2);
        // Starts a full bind; dirtyFlags becomes 0x40, which is present in every update mask.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtySnapshot;
        String fourthOptionValue = null;
        String thirdOptionValue = null;
        String secondOptionValue = null;
        // The flags are snapshotted and cleared under the lock, so a change that lands mid-pass
        // sets its bit again for the next pass.
        synchronized (this) {
            dirtySnapshot = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String titleValue = null;
        String codeInputValue = null;
        int loadingVisibility = 0;
        ValidateSmsViewModel validateSmsViewModel = this.viewModel;
        String firstOptionValue = null;
        // 111 covers every data bit plus 0x20 and 0x40 but not 0x10, so a fragment change alone
        // reads no LiveData.
        if ((dirtySnapshot & 111) != 0) {
            if ((dirtySnapshot & 97) != 0) {
                LiveData<String> liveData = (validateSmsViewModel != null)
                        ? validateSmsViewModel.phoneNumber
                        : null;
                updateLiveDataRegistration(0, liveData);
                String phoneNumberValue = liveData != null ? liveData.getValue() : null;
                // The phone number is fed into the description string resource; with no model or
                // no value, null is passed as the format argument.
                titleValue = this.titleText.getResources().getString(R.string.validate_sms_description, phoneNumberValue);
            }
            if ((dirtySnapshot & 98) != 0) {
                LiveData<String[]> liveData = (validateSmsViewModel != null)
                        ? validateSmsViewModel.codeDigits
                        : null;
                updateLiveDataRegistration(1, liveData);
                String[] digits = liveData != null ? liveData.getValue() : null;
                // getFromArray yields null for an index past the end. A two-element array
                // therefore fills the first two texts and clears the third and fourth, and a null
                // array clears all four.
                if (digits != null) {
                    firstOptionValue = ViewDataBinding.getFromArray(digits, 0);
                    secondOptionValue = ViewDataBinding.getFromArray(digits, 1);
                    thirdOptionValue = ViewDataBinding.getFromArray(digits, 2);
                    fourthOptionValue = ViewDataBinding.getFromArray(digits, 3);
                }
            }
            if ((dirtySnapshot & 100) != 0) {
                LiveData<String> liveData = (validateSmsViewModel != null)
                        ? validateSmsViewModel.codeInput
                        : null;
                updateLiveDataRegistration(2, liveData);
                codeInputValue = liveData != null ? liveData.getValue() : null;
            }
            if ((dirtySnapshot & 104) != 0) {
                LiveData<Boolean> liveData = (validateSmsViewModel != null)
                        ? validateSmsViewModel.isBusy
                        : null;
                updateLiveDataRegistration(3, liveData);

                Boolean isBusyValue = liveData != null ? liveData.getValue() : null;

                // A null isBusy unboxes to false, which hides the overlay; true shows it.
                boolean smsBusy = ViewDataBinding.safeUnbox(isBusyValue);
                if ((dirtySnapshot & 104) != 0) {
                    dirtySnapshot |= smsBusy ? 256 : 128;
                }

                loadingVisibility = smsBusy ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtySnapshot & 97) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleValue);
        }
        if ((dirtySnapshot & 98) != 0) {
            TextViewBindingAdapter.setText(this.firstOptionText, firstOptionValue);
            TextViewBindingAdapter.setText(this.secondOptionText, secondOptionValue);
            TextViewBindingAdapter.setText(this.thirdOptionText, thirdOptionValue);
            TextViewBindingAdapter.setText(this.fourthOptionText, fourthOptionValue);
        }
        // The click listeners and the code field's watcher are attached only on a full rebind;
        // they read the current model and fragment when they fire.
        if ((dirtySnapshot & 64) != 0) {
            this.backButton.setOnClickListener(backClickListener);
            TextViewBindingAdapter.setTextWatcher(
                    this.codeInput,
                    (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null,
                    (TextViewBindingAdapter.AfterTextChanged) null,
                    codeTextListener
            );
            this.buttonContainer.setOnClickListener(nextClickListener);
        }
        if ((dirtySnapshot & 104) != 0) {
            this.loadingContainer.setVisibility(loadingVisibility);
        }
        // Applied last, after the watcher is in place. TextViewBindingAdapter.setText skips
        // unchanged text, so echoing the same value back does not reset the field.
        if ((dirtySnapshot & 100) != 0) {
            TextViewBindingAdapter.setText(this.codeInput, codeInputValue);
        }
    }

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
            // Replaces the flags with 0x40, which every update mask contains.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int index) {
        // Slots match executeBindings: 0 phoneNumber, 1 codeDigits, 2 codeInput and 3 isBusy. An
        // unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onObservePhoneNumber((MutableLiveData<String>) object, index);
            case 1:
                return onObserveCodeDigits((MutableLiveData<String[]>) object, index);
            case 2:
                return onObserveCodeInput((MutableLiveData<String>) object, index);
            case 3:
                return onObserveIsBusy((MutableLiveData<Boolean>) object, index);
        }
        return false;
    }

    /**
     * Only fieldId 0 sets the bit and returns true; other ids report no change.
     */
    private boolean onObservePhoneNumber(MutableLiveData<String> phoneNumber, int fieldId) {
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
     * Bit 0x2 refreshes all four digit texts together.
     */
    private boolean onObserveCodeDigits(MutableLiveData<String[]> codeDigits, int fieldId) {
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
     * Bit 0x4 rewrites the code field's text.
     */
    private boolean onObserveCodeInput(MutableLiveData<String> codeInput, int fieldId) {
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
     * Bit 0x8 refreshes only the overlay's visibility.
     */
    private boolean onObserveIsBusy(MutableLiveData<Boolean> isBusy, int fieldId) {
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 26 routes to setFragment and id 85 to setViewModel; other ids are reported as not
        // handled.
        switch (variableId) {
            case 26:
                setFragment((ValidateSmsFragment) variable);
                break;
            case 85:
                setViewModel((ValidateSmsViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(ValidateSmsFragment fragment) {
        this.mFragment = fragment;
        synchronized (this) {
            // 0x10 appears in no executeBindings mask; the fragment is needed only inside
            // handleClick.
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ValidateSmsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x20 is in every data mask, so the next pass re-registers all four LiveData against
            // the new model.
            this.dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void handleClick(int actionFlag) {
        switch (actionFlag) {
            case 1: {
                ValidateSmsViewModel validateSmsViewModel = this.viewModel;
                boolean localViewModel = validateSmsViewModel != null;
                if (localViewModel) {

                    // Posts Unit to sendEvent; without a view model the click does nothing.
                    validateSmsViewModel.sendEvent.setValue(Unit.INSTANCE);
                }
                break;
            }
            case 2: {
                ValidateSmsFragment validateSmsFragment = this.mFragment;
                if (validateSmsFragment != null) {
                    // The phone number comes from the fragment's navigation arguments, not from
                    // the view model's phoneNumber LiveData. It is passed to ResendSmsAction,
                    // which is navigated through the fragment's NavController.
                    String phoneNumber = validateSmsFragment.navArgs.getValue().getPhoneNumber();
                    ResendSmsAction directions = new ResendSmsAction(phoneNumber);

                    AndroidExtensionsKt.navigateToDirections(FragmentKt.findNavController(validateSmsFragment), directions);
                }
                break;
            }
        }
    }
}
