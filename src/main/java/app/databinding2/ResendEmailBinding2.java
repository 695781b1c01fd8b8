/*
 * Binds a layout holding an email input, a status text and two buttons to ResendEmailViewModel
 * LiveData, and routes button clicks into coroutines. The setters and the LiveData change
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits, re-reads only the LiveData whose bits are set, re-registers their observers
 * and pushes the values into the views. handleClick runs one of two numbered actions: a
 * modify-email task on the bound view model, or a resend task on the fragment's own view model.
 * Until setViewModel supplies a model, a rebind shows null text, disabled buttons and a visible
 * status text.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.google.android.material.button.MaterialButton;

import app.callback.ClickHandler;
import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.auth.accountsettings.AccountSettingsActivity;
import jp.co.oblato.fenleno.auth.resend.ResendEmailFragment;
import jp.co.oblato.fenleno.auth.resend.ResendEmailViewModel;
import jp.co.oblato.fenleno.core.ui.common.UnFocusableEditText;
import app.coroutine.CoroutineLauncher;
import app.auth.navargs.ResendEmailExceptionHandler;
import app.auth.navargs.ResendEmailSendActionKt;
import app.auth.navargs.ModifyEmailActionKt;

/**
 * Implements ClickHandler; handleClick switches on the same numbers, 1 and 2, that the constructor
 * passes to its two click listeners.
 */
public final class ResendEmailBinding2 extends ResendEmailBinding implements ClickHandler {

        // inverse binding
        public final BindingChangeListener mTextWatcherCallback = new BindingChangeListener(this, 6);

        /**
         * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x40.
         * Bits 0x1 resendEnabled, 0x2 email, 0x4 canResend and 0x8 resendAllowed come from
         * LiveData callbacks, 0x10 from setFragment, 0x20 from setViewModel and 0x40 from
         * invalidateAll. The per-LiveData masks 0x61, 0x62, 0x64 and 0x68 also include 0x20 and
         * 0x40, so a new view model or a full refresh re-reads all four.
         */
        public long mDirtyFlags = -1L;

        public final UnFocusableEditText emailEditText;

        public final TextView statusText;

        public final MaterialButton resendButton;

        public final MaterialButton changeEmailButton;

        public final com.google.android.material.datepicker.m0_2 resendClickListener;

        public final com.google.android.material.datepicker.m0_2 changeEmailClickListener;

        public ResendEmailBinding2(View _root, DataBindingComponent _bindingComponent) {
            // Maps the five tagged views under the root into an array; the private constructor
            // casts slots 0 to 4 by position, so the layout must keep that count and order.
            this(_root, _bindingComponent, ViewDataBinding.mapBindings(_bindingComponent, _root, 5, null, null));
        }

        private ResendEmailBinding2(View _root, DataBindingComponent _bindingComponent, Object[] bindings) {
            super(_bindingComponent, _root);
            final LinearLayout linearLayout1 = (LinearLayout) bindings[0];
            // Clears the tag that mapBindings used to locate the view; the same is done for each
            // bound view below.
            linearLayout1.setTag(null);
            final UnFocusableEditText emailEditText = (UnFocusableEditText) bindings[1];
            this.emailEditText = emailEditText;
            this.emailEditText.setTag(null);
            final TextView statusText = (TextView) bindings[2];
            this.statusText = statusText;
            this.statusText.setTag(null);
            final MaterialButton resendButton = (MaterialButton) bindings[3];
            this.resendButton = resendButton;
            this.resendButton.setTag(null);
            final MaterialButton changeEmailButton = (MaterialButton) bindings[4];
            this.changeEmailButton = changeEmailButton;
            this.changeEmailButton.setTag(null);
            // Stores this binding on the root view so it can be looked up again from that view.
            setRootTag(_root);
            // listeners
            resendClickListener = new com.google.android.material.datepicker.m0_2(this, 1, 2);
            changeEmailClickListener = new com.google.android.material.datepicker.m0_2(this, 2, 2);
            // Leaves only bit 0x40 set and requests the first rebind, so the first executeBindings
            // attaches the text watcher and both click listeners.
            invalidateAll();
        }

    @Override
    public final void handleClick(final int value) {
        switch(value) {
            case 1: {
                // Copies the field into a local so the null check and the later calls use the same
                // object even if setViewModel runs in between.
                final ResendEmailViewModel _checkedViewModel = viewModel;
                boolean _b = _checkedViewModel != null;  // checkedViewModel != null
                if (_b) {
                    // viewModel is not null
                    String email = _checkedViewModel.email.getValue();
                    if (email != null) {
                        // The lambda captures the email read at click time, so edits made while
                        // the task runs do not change what modifyEmailAction receives; failures
                        // are paired with a ResendEmailExceptionHandler built with code 1.
                        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(_checkedViewModel),
                                new ResendEmailExceptionHandler(_checkedViewModel, 1), null,
                                (scope, continuation) -> ModifyEmailActionKt.modifyEmailAction(_checkedViewModel, email, (kotlin.coroutines.Continuation) continuation), 2);
                    }
                }
                break;
            }
            case 2: {
                final ResendEmailFragment _checkedFragment = fragment;
                boolean _b = _checkedFragment != null;  // checkedFragment != null
                if (_b) {
                    // fragment is not null
                    ResendEmailViewModel model = _checkedFragment.getViewModel();
                    // If getActivity returns null, instanceof is false and the flag becomes true;
                    // it is false only when the host is an AccountSettingsActivity.
                    boolean notFromAccountSettings = !(_checkedFragment.getActivity() instanceof AccountSettingsActivity);
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(model),
                            new ResendEmailExceptionHandler(model, 0), null,
                            (scope, continuation) -> ResendEmailSendActionKt.resendEmailSendAction(model, notFromAccountSettings, (kotlin.coroutines.Continuation) continuation), 2);
                }
                break;
            }
        }
    }

        @Override
        public final void setFragment(ResendEmailFragment Fragment) {
            this.fragment = Fragment;
            // Bit 0x10 appears in no executeBindings mask, so a new fragment changes only what
            // case 2 of handleClick reads, not any view.
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            // The id passed here is the same one setVariable maps to setFragment.
            notifyPropertyChanged(26);
            super.requestRebind();
        }
        @Override
        public final void setViewModel(ResendEmailViewModel ViewModel) {
            this.viewModel = ViewModel;
            synchronized (this) {
                // Bit 0x20 is in the masks of all four LiveData reads, so a new view model makes
                // executeBindings re-read and re-register every LiveData.
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(85);
            super.requestRebind();
        }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and clears under the lock so bits ORed in by a change arriving during binding
            // stay set for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ResendEmailViewModel viewModel = this.viewModel;
        boolean resendEnabled;
        String email;
        Drawable emailEditTextBackground;
        boolean resendAllowed;
        int statusTextVisibility;

        // 0x6f covers every bit except 0x10; when none is set, every value takes its default and
        // none of the guarded view writes below runs, because each of their masks is a subset of
        // 0x6f.
        if ((dirtyFlags & 0x6fL) != 0L) {

                if ((dirtyFlags & 0x61L) != 0L) {
                        // With no view model the LiveData is null, registering null in slot 0
                        // drops any earlier observer, and safeUnbox turns the missing Boolean into
                        // false.
                        LiveData resendEnabledData = viewModel != null ? viewModel.resendEnabled : null;
                        updateLiveDataRegistration(0, resendEnabledData);
                        resendEnabled = ViewDataBinding.safeUnbox(resendEnabledData != null ? (Boolean) resendEnabledData.getValue() : null);
                } else {
                        resendEnabled = false;
                }

                if ((dirtyFlags & 0x62L) != 0L) {
                        LiveData emailData = viewModel != null ? viewModel.email : null;
                        updateLiveDataRegistration(1, emailData);
                        email = emailData != null ? (String) emailData.getValue() : null;
                } else {
                        email = null;
                }

                if ((dirtyFlags & 0x64L) != 0L) {
                        LiveData canResendData = viewModel != null ? viewModel.canResend : null;
                        updateLiveDataRegistration(2, canResendData);
                        boolean canResend = ViewDataBinding.safeUnbox(canResendData != null ? (Boolean) canResendData.getValue() : null);
                        if (canResend) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                        // Example: canResend true gives an INVISIBLE status text and
                        // bg_input_form; false or a null value gives a VISIBLE status text and
                        // bg_input_form_invalid.
                        statusTextVisibility = canResend ? View.INVISIBLE : View.VISIBLE;
                        // The drawable is resolved with the edit text's own context, so it follows
                        // that view's theme.
                        emailEditTextBackground = AppCompatResources.getDrawable(this.emailEditText.getContext(),
                                canResend ? R.drawable.bg_input_form : R.drawable.bg_input_form_invalid);
                } else {
                        emailEditTextBackground = null;
                        // 0 equals View.VISIBLE, but it is never applied, because this branch runs
                        // only when the 0x64 guard further down is also false.
                        statusTextVisibility = 0;
                }

                if ((dirtyFlags & 0x68L) != 0L) {
                        LiveData resendAllowedData = viewModel != null ? viewModel.resendAllowed : null;
                        updateLiveDataRegistration(3, resendAllowedData);
                        resendAllowed = ViewDataBinding.safeUnbox(resendAllowedData != null ? (Boolean) resendAllowedData.getValue() : null);
                } else {
                        resendAllowed = false;
                }
        } else {
                email = null;
                emailEditTextBackground = null;
                resendAllowed = false;
                resendEnabled = false;
                statusTextVisibility = 0;
        }

        // Uses the same mask as the canResend read, so background and visibility change only when
        // that value was recomputed in this pass.
        if ((dirtyFlags & 0x64L) != 0L) {
                ViewBindingAdapter.setBackground(this.emailEditText, emailEditTextBackground);
                this.statusText.setVisibility(statusTextVisibility);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
                TextViewBindingAdapter.setText(this.emailEditText, email);
        }
        // Bit 0x40 is set only by invalidateAll, so the text watcher and click listeners are
        // attached on the first pass or a full refresh, not on every change.
        if ((dirtyFlags & 0x40L) != 0L) {
                TextViewBindingAdapter.setTextWatcher(this.emailEditText, null, null, null, mTextWatcherCallback);
                this.resendButton.setOnClickListener(resendClickListener);
                this.changeEmailButton.setOnClickListener(changeEmailClickListener);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
                // resendEnabled drives the resend button and resendAllowed drives the change-email
                // button; each is false when its LiveData or value is null.
                this.resendButton.setEnabled(resendEnabled);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
                this.changeEmailButton.setEnabled(resendAllowed);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending, including 0x10, which no executeBindings mask
            // reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs: pending LiveData bits are dropped, but 0x40 is in every
                // mask and forces all values to be re-read.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 resendEnabled, 1 email,
        // 2 canResend, 3 resendAllowed; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelResendEnabled(((MutableLiveData) object), fieldId);
            case 1 :
                return onChangeViewModelEmail(((MutableLiveData) object), fieldId);
            case 2 :
                return onChangeViewModelcanResend(((MutableLiveData) object), fieldId);
            case 3 :
                return onChangeViewModelResendAllowed(((MutableLiveData) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelResendEnabled(MutableLiveData ViewModelResendEnabled, int fieldId) {
        // fieldId 0 signals a new LiveData value; marking the bit and returning true lets
        // ViewDataBinding schedule a rebind, and the three handlers below follow the same pattern
        // with their own bit.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(MutableLiveData ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 recomputes both the status text visibility and the email input background.
     */
    private boolean onChangeViewModelcanResend(MutableLiveData ViewModelcanResend, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelResendAllowed(MutableLiveData ViewModelResendAllowed, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 26 and 85 are the ones the setters pass to notifyPropertyChanged; an unknown id
        // returns false and changes nothing.
        if (26 == variableId) {
            setFragment((ResendEmailFragment) variable);
        }
        else if (85 == variableId) {
            setViewModel((ResendEmailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
