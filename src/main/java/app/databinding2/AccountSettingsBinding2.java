/*
 * Binds the account settings screen to an AccountSettingsViewModel and an AccountSettingsFragment.
 * Fourteen LiveData values drive the screen's texts, error visibilities and button states. Setting
 * the view model, or a change in one of those values, sets bits in dirtyFlags and requests a
 * rebind. executeBindings then takes and clears the bits, reads only the marked values,
 * re-registers their observers and writes only the affected views. handleClick takes ids 1 to 4
 * and either starts a modify coroutine in the view model's scope or asks the fragment for a
 * confirmation dialog.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.google.android.material.button.MaterialButton;

import app.callback.ClickHandler;
import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.auth.accountsettings.AccountSettingsFragment;
import jp.co.oblato.fenleno.auth.accountsettings.AccountSettingsViewModel;
import app.accountsettings.AccountSettingsExceptionHandler;
import app.accountsettings.ModifyEmailCoroutineKt;
import app.accountsettings.ModifyPasswordCoroutineKt;
import app.accountsettings.ModifyPhoneCoroutineKt;
import app.coroutine.CoroutineLauncher;
import app.ui.AndroidExtensionsKt;

/**
 * Implements ClickHandler so the four click listeners can be built with this binding as their
 * target; the bound input views and the fragment and viewModel fields come from
 * AccountSettingsBinding.
 */
public final class AccountSettingsBinding2 extends AccountSettingsBinding implements ClickHandler {

    /**
     * Each watcher gets this binding and its own id from 0 to 3. The full rebind attaches them in
     * order to emailInput, confirmInput, nameInput and passwordInput.
     */
    public final AccountSettingsChangeListener primaryInputWatcher = new AccountSettingsChangeListener(this, 0);
    public final AccountSettingsChangeListener secondaryInputWatcher = new AccountSettingsChangeListener(this, 1);
    public final AccountSettingsChangeListener tertiaryInputWatcher = new AccountSettingsChangeListener(this, 2);
    public final AccountSettingsChangeListener quaternaryInputWatcher = new AccountSettingsChangeListener(this, 3);
    /**
     * Bits 0x1 to 0x2000 track LiveData slots 0 to 13, 0x4000 the fragment, 0x8000 the view model
     * and 0x10000 a full rebind. executeBindings ORs in higher bits from 0x20000 upward for
     * derived choices within one pass. Every read and write goes through synchronized (this).
     */
    public long dirtyFlags;

    public final TextView titleView;

    public final TextView phoneErrorView;

    public final TextView passwordErrorView;

    public final MaterialButton confirmPhoneButton;

    public final TextView editPhoneLink;

    public final TextView hintView;

    public final MaterialButton changePasswordButton;

    public final TextView labelView;

    public final TextView deleteHintView;

    public final MaterialButton deleteAccountButton;

    /**
     * Built in the constructor with id 3; the full rebind attaches it to confirmPhoneButton.
     */
    public final com.google.android.material.datepicker.m0_2 confirmPhoneClickListener;

    /**
     * Built with id 4 and attached to editPhoneLink.
     */
    public final com.google.android.material.datepicker.m0_2 editPhoneClickListener;

    /**
     * Built with id 1 and attached to changePasswordButton, whose text also carries the SMS
     * countdown.
     */
    public final com.google.android.material.datepicker.m0_2 changePasswordClickListener;

    /**
     * Built with id 2 and attached to deleteAccountButton.
     */
    public final com.google.android.material.datepicker.m0_2 deleteAccountClickListener;

    /**
     * mapBindings collects the layout's bound views into a 15-slot array, and the private
     * constructor below reads slots 0 to 14.
     */
    public AccountSettingsBinding2(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 15, null, null));
    }

    private AccountSettingsBinding2(View view, DataBindingComponent bindingComponent, final Object[] mapBindings) {
        // The superclass gets the four EditTexts from slots 9, 6, 11 and 2. The other views are
        // cast from their own slots below, so a layout change that moves a view breaks these casts
        // at construction time.
        super(bindingComponent, view, (EditText) mapBindings[9], (EditText) mapBindings[6], (EditText) mapBindings[11], (EditText) mapBindings[2]);
        // invalidateAll at the end of the constructor replaces this value with the full-rebind bit
        // alone.
        this.dirtyFlags = -1L;
        // Tags are cleared once the views are mapped.
        this.emailInput.setTag(null);
        ((ScrollView) mapBindings[0]).setTag(null);
        this.titleView = (TextView) mapBindings[1];
        this.titleView.setTag(null);
        this.phoneErrorView = (TextView) mapBindings[10];
        this.phoneErrorView.setTag(null);
        this.passwordErrorView = (TextView) mapBindings[12];
        this.passwordErrorView.setTag(null);
        this.confirmPhoneButton = (MaterialButton) mapBindings[13];
        this.confirmPhoneButton.setTag(null);
        this.editPhoneLink = (TextView) mapBindings[14];
        this.editPhoneLink.setTag(null);
        this.hintView = (TextView) mapBindings[3];
        this.hintView.setTag(null);
        this.changePasswordButton = (MaterialButton) mapBindings[4];
        this.changePasswordButton.setTag(null);
        this.labelView = (TextView) mapBindings[5];
        this.labelView.setTag(null);
        this.deleteHintView = (TextView) mapBindings[7];
        this.deleteHintView.setTag(null);
        this.deleteAccountButton = (MaterialButton) mapBindings[8];
        this.deleteAccountButton.setTag(null);
        this.passwordInput.setTag(null);
        this.nameInput.setTag(null);
        this.confirmInput.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        this.setRootTag(view);
        // Listeners are created after every view is assigned, because the full rebind attaches
        // them to those views. The ids 3, 4, 1 and 2 are the same values handleClick switches on.
        this.confirmPhoneClickListener = new com.google.android.material.datepicker.m0_2(this, 3, 2);
        this.editPhoneClickListener = new com.google.android.material.datepicker.m0_2(this, 4, 2);
        this.changePasswordClickListener = new com.google.android.material.datepicker.m0_2(this, 1, 2);
        this.deleteAccountClickListener = new com.google.android.material.datepicker.m0_2(this, 2, 2);
        // Marks a full rebind so the first executeBindings attaches the listeners and watchers and
        // reads every LiveData value.
        this.invalidateAll();
    }

    @Override
    public final void handleClick(int n) {
        switch (n) {
            case 4: {
                final AccountSettingsFragment fragment = this.fragment;
                // The values after the dialog title, message and button strings go unchanged to
                // showDialogFragment.
                if (fragment != null) {
                    AndroidExtensionsKt.showDialogFragment(fragment, 1, R.string.dialog_title_delete_account, R.string.dialog_message_delete_account, R.string.action_next, android.R.string.cancel, null, 96);
                }
                break;
            }
            case 3: {
                final AccountSettingsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // The launch needs both phone values to be non-null. An empty string is not
                    // null and still goes through.
                    final String phoneInput = viewModel.getPhoneInput().getValue();
                    if (phoneInput != null) {
                        final String confirmInput = viewModel.getPhoneConfirmInput().getValue();
                        if (confirmInput != null) {
                            // Both strings are captured before the launch, so edits made while the
                            // coroutine runs do not change what it receives. The exception handler
                            // gets variant 1. The coroutine runs in the view model's scope and
                            // ends when that scope is cleared.
                            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), new AccountSettingsExceptionHandler(viewModel, 1), null, (scope, continuation) -> ModifyPasswordCoroutineKt.ModifyPasswordCoroutine(viewModel, phoneInput, confirmInput, (kotlin.coroutines.Continuation) continuation), 2);
                        }
                    }
                }
                break;
            }
            case 2: {
                final AccountSettingsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // A null confirm value skips the launch. Otherwise ModifyEmailCoroutine gets
                    // the value read at click time, with exception handler variant 0.
                    final String emailConfirmInput = viewModel.getEmailConfirmInput().getValue();
                    if (emailConfirmInput != null) {
                        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), new AccountSettingsExceptionHandler(viewModel, 0), null, (scope, continuation) -> ModifyEmailCoroutineKt.ModifyEmailCoroutine(viewModel, emailConfirmInput, (kotlin.coroutines.Continuation) continuation), 2);
                    }
                }
                break;
            }
            case 1: {
                final AccountSettingsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Only getNewEmailInput is read here. The coroutine gets that value and
                    // exception handler variant 2.
                    final String value = viewModel.getNewEmailInput().getValue();
                    if (value != null) {
                        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), new AccountSettingsExceptionHandler(viewModel, 2), null, (scope, continuation) -> ModifyPhoneCoroutineKt.ModifyPhoneCoroutine(viewModel, value, (kotlin.coroutines.Continuation) continuation), 2);
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void setFragment(AccountSettingsFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            this.dirtyFlags |= 0x4000L;
        }
        // 26 is the same variable id that setVariable routes to this setter.
        this.notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(AccountSettingsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x8000L;
        }
        // 85 is the variable id setVariable maps to this setter.
        this.notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Read once, so every value in this pass comes from the same view model even if
        // setViewModel runs meanwhile.
        final AccountSettingsViewModel viewModel = this.viewModel;
        String titleText;
        Integer smsCountdown;
        int deleteHintVisibility;
        String phoneInput;
        boolean smsCountdownPositive;
        String newEmailInput;
        String emailInput;
        int hintVisibility;
        int phoneErrorVisibility;
        boolean phoneConnectEnabled;
        int passwordErrorVisibility;
        boolean emailButtonEnabled;
        String phoneConfirmInput;
        String emailConfirmInput;
        boolean emailConnectEnabled;
        // Bits 0x1 to 0x2000 mark the view model's LiveData fields, 0x8000 the view model, 0x10000 a full rebind
        if ((dirtyFlags & 0x1BFFFL) != 0L) {
            // Each block tests its own LiveData bit together with 0x8000 and 0x10000. For example,
            // a phone input change sets only 0x4, so only the 0x18004 block reads a value and only
            // passwordInput is rewritten.
            if ((dirtyFlags & 0x18001L) != 0L) {
                LiveData<Boolean> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getEmailConnectEnabled();
                } else {
                    liveData = null;
                }
                // Registering slot 0 with a null LiveData drops the old observer, so a model that
                // has gone stops updating these views.
                this.updateLiveDataRegistration(0, liveData);
                // safeUnbox turns a null LiveData or a null value into false, which disables
                // deleteAccountButton further down.
                emailConnectEnabled = ViewDataBinding.safeUnbox((liveData != null) ? liveData.getValue() : null);
            } else {
                emailConnectEnabled = false;
            }
            final long phoneValidDirty = dirtyFlags & 0x18002L;
            if (phoneValidDirty != 0L) {
                LiveData<Boolean> liveData2;
                if (viewModel != null) {
                    liveData2 = viewModel.getPhoneValidFlag();
                } else {
                    liveData2 = null;
                }
                this.updateLiveDataRegistration(1, liveData2);
                final boolean phoneValid = ViewDataBinding.safeUnbox((liveData2 != null) ? liveData2.getValue() : null);
                if (phoneValidDirty != 0L) {
                    // The chosen bit records which branch of the flag was taken for this pass
                    // only, since the local copy is not written back.
                    dirtyFlags |= phoneValid ? 0x1000000L : 0x800000L;
                }
                // 4 is View.INVISIBLE and 0 is View.VISIBLE. A true valid flag hides
                // phoneErrorView but keeps its space, and false or null shows it.
                phoneErrorVisibility = (phoneValid ? 4 : 0);
            } else {
                phoneErrorVisibility = 0;
            }
            if ((dirtyFlags & 0x18004L) != 0L) {
                LiveData<String> liveData3;
                if (viewModel != null) {
                    liveData3 = viewModel.getPhoneInput();
                } else {
                    liveData3 = null;
                }
                this.updateLiveDataRegistration(2, liveData3);
                // A String value is passed on as it is, including null, which leaves the target
                // field empty.
                if (liveData3 != null) {
                    phoneInput = liveData3.getValue();
                } else {
                    phoneInput = null;
                }
            } else {
                phoneInput = null;
            }
            if ((dirtyFlags & 0x18008L) != 0L) {
                LiveData<String> liveData4;
                if (viewModel != null) {
                    liveData4 = viewModel.getNewEmailInput();
                } else {
                    liveData4 = null;
                }
                this.updateLiveDataRegistration(3, liveData4);
                if (liveData4 != null) {
                    newEmailInput = liveData4.getValue();
                } else {
                    newEmailInput = null;
                }
            } else {
                newEmailInput = null;
            }
            if ((dirtyFlags & 0x18010L) != 0L) {
                LiveData<String> liveData5;
                if (viewModel != null) {
                    liveData5 = viewModel.getEmailInput();
                } else {
                    liveData5 = null;
                }
                this.updateLiveDataRegistration(4, liveData5);
                if (liveData5 != null) {
                    emailInput = liveData5.getValue();
                } else {
                    emailInput = null;
                }
            } else {
                emailInput = null;
            }
            final long phoneMatchDirty = dirtyFlags & 0x18020L;
            if (phoneMatchDirty != 0L) {
                LiveData<Boolean> liveData6;
                if (viewModel != null) {
                    liveData6 = viewModel.getPhoneMatchFlag();
                } else {
                    liveData6 = null;
                }
                this.updateLiveDataRegistration(5, liveData6);
                // A true match flag hides passwordErrorView, and false or null shows it.
                final boolean phoneMatch = ViewDataBinding.safeUnbox((liveData6 != null) ? liveData6.getValue() : null);
                if (phoneMatchDirty != 0L) {
                    dirtyFlags |= phoneMatch ? 0x4000000L : 0x2000000L;
                }
                passwordErrorVisibility = (phoneMatch ? 4 : 0);
            } else {
                passwordErrorVisibility = 0;
            }
            if ((dirtyFlags & 0x18040L) != 0L) {
                LiveData<String> liveData7;
                if (viewModel != null) {
                    liveData7 = viewModel.getEmailConfirmInput();
                } else {
                    liveData7 = null;
                }
                this.updateLiveDataRegistration(6, liveData7);
                if (liveData7 != null) {
                    emailConfirmInput = liveData7.getValue();
                } else {
                    emailConfirmInput = null;
                }
            } else {
                emailConfirmInput = null;
            }
            if ((dirtyFlags & 0x18080L) != 0L) {
                LiveData<Boolean> liveData8;
                if (viewModel != null) {
                    liveData8 = viewModel.getPhoneConnectEnabled();
                } else {
                    liveData8 = null;
                }
                this.updateLiveDataRegistration(7, liveData8);
                phoneConnectEnabled = ViewDataBinding.safeUnbox((liveData8 != null) ? liveData8.getValue() : null);
            } else {
                phoneConnectEnabled = false;
            }
            if ((dirtyFlags & 0x18100L) != 0L) {
                LiveData<String> liveData9;
                if (viewModel != null) {
                    liveData9 = viewModel.getOldPasswordVisible();
                } else {
                    liveData9 = null;
                }
                // Slot 8 feeds titleView. Its value is read as a String and written as text.
                this.updateLiveDataRegistration(8, liveData9);
                if (liveData9 != null) {
                    titleText = liveData9.getValue();
                } else {
                    titleText = null;
                }
            } else {
                titleText = null;
            }
            if ((dirtyFlags & 0x18200L) != 0L) {
                LiveData<String> liveData10;
                if (viewModel != null) {
                    liveData10 = viewModel.getPhoneConfirmInput();
                } else {
                    liveData10 = null;
                }
                this.updateLiveDataRegistration(9, liveData10);
                if (liveData10 != null) {
                    phoneConfirmInput = liveData10.getValue();
                } else {
                    phoneConfirmInput = null;
                }
            } else {
                phoneConfirmInput = null;
            }
            if ((dirtyFlags & 0x18400L) != 0L) {
                LiveData<Boolean> liveData11;
                if (viewModel != null) {
                    liveData11 = viewModel.getEmailButtonEnabled();
                } else {
                    liveData11 = null;
                }
                this.updateLiveDataRegistration(10, liveData11);
                emailButtonEnabled = ViewDataBinding.safeUnbox((liveData11 != null) ? liveData11.getValue() : null);
            } else {
                emailButtonEnabled = false;
            }
            // The countdown bit also drives the button text computed after this block.
            final long smsCountdownDirty = dirtyFlags & 0x18800L;
            if (smsCountdownDirty != 0L) {
                LiveData<Integer> liveData12;
                if (viewModel != null) {
                    liveData12 = viewModel.getSmsCountdown();
                } else {
                    liveData12 = null;
                }
                this.updateLiveDataRegistration(11, liveData12);
                if (liveData12 != null) {
                    smsCountdown = liveData12.getValue();
                } else {
                    smsCountdown = null;
                }
                // A null countdown unboxes to 0 and counts as not positive. For example, a
                // countdown of 30 sets 0x100000, while 0 or null sets 0x80000.
                smsCountdownPositive = ViewDataBinding.safeUnbox(smsCountdown) > 0;
                if (smsCountdownDirty != 0L) {
                    if (smsCountdownPositive) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
            } else {
                smsCountdown = null;
                smsCountdownPositive = false;
            }
            // Mask 0x19000 covers the email match bit 0x1000 plus the view model and full-rebind
            // bits.
            final long emailMatchDirty = dirtyFlags & 0x19000L;
            if (emailMatchDirty != 0L) {
                LiveData<Boolean> liveData13;
                if (viewModel != null) {
                    liveData13 = viewModel.getEmailMatchFlag();
                } else {
                    liveData13 = null;
                }
                this.updateLiveDataRegistration(12, liveData13);
                final boolean emailMatch = ViewDataBinding.safeUnbox((liveData13 != null) ? liveData13.getValue() : null);
                if (emailMatchDirty != 0L) {
                    dirtyFlags |= emailMatch ? 0x40000L : 0x20000L;
                }
                // A true email match flag hides deleteHintView, and false or null shows it.
                deleteHintVisibility = (emailMatch ? 4 : 0);
            } else {
                deleteHintVisibility = 0;
            }
            // Mask 0x1A000 combines the email valid bit 0x2000 with 0x8000 and 0x10000.
            final long emailValidDirty = dirtyFlags & 0x1A000L;
            if (emailValidDirty != 0L) {
                LiveData<Boolean> liveData14;
                if (viewModel != null) {
                    liveData14 = viewModel.getEmailValidFlag();
                } else {
                    liveData14 = null;
                }
                this.updateLiveDataRegistration(13, liveData14);
                final boolean emailValid = ViewDataBinding.safeUnbox((liveData14 != null) ? liveData14.getValue() : null);
                if (emailValidDirty != 0L) {
                    dirtyFlags |= emailValid ? 0x400000L : 0x200000L;
                }
                // hintView is hidden when the email is valid and shown otherwise.
                hintVisibility = (emailValid ? 4 : 0);
            } else {
                hintVisibility = 0;
            }
        } else {
            // Reached when only the fragment bit is set. These defaults are never written, because
            // every view write below has its own mask.
            deleteHintVisibility = 0;
            phoneConfirmInput = null;
            smsCountdownPositive = false;
            emailButtonEnabled = false;
            emailConnectEnabled = false;
            passwordErrorVisibility = 0;
            emailConfirmInput = null;
            phoneConnectEnabled = false;
            phoneErrorVisibility = 0;
            hintVisibility = 0;
            emailInput = null;
            titleText = null;
            phoneInput = null;
            newEmailInput = null;
            smsCountdown = null;
        }
        String modifyPhoneText;
        // With a positive countdown, for example 30, the formatted string receives the Integer 30
        // as its argument.
        if ((dirtyFlags & 0x100000L) != 0L) {
            modifyPhoneText = this.changePasswordButton.getResources().getString(R.string.action_modify_phone_number_after, smsCountdown);
        } else {
            modifyPhoneText = null;
        }
        final long modifyPhoneTextDirty = dirtyFlags & 0x18800L;
        // The text is set only when the countdown or view model changed. A zero or null countdown
        // swaps in the plain string, so the button text never shows 0.
        if (modifyPhoneTextDirty != 0L) {
            if (!smsCountdownPositive) {
                modifyPhoneText = this.changePasswordButton.getResources().getString(R.string.action_modify_phone_number);
            }
        } else {
            modifyPhoneText = null;
        }
        // Rewriting passwordInput from phone input fires quaternaryInputWatcher if it is already
        // attached.
        if ((dirtyFlags & 0x18004L) != 0L) {
            TextViewBindingAdapter.setText(this.passwordInput, phoneInput);
        }
        // Runs only on a full rebind, so each listener and watcher is attached once and keeps its
        // instance across view model changes.
        if ((dirtyFlags & 0x10000L) != 0L) {
            // Only the after-change callback is set. The before-change and on-change slots are
            // null.
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.primaryInputWatcher);
            this.confirmPhoneButton.setOnClickListener(this.confirmPhoneClickListener);
            this.editPhoneLink.setOnClickListener(this.editPhoneClickListener);
            this.changePasswordButton.setOnClickListener(this.changePasswordClickListener);
            this.deleteAccountButton.setOnClickListener(this.deleteAccountClickListener);
            TextViewBindingAdapter.setTextWatcher(this.confirmInput, null, null, null, this.secondaryInputWatcher);
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, this.tertiaryInputWatcher);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, this.quaternaryInputWatcher);
        }
        // Each view write below uses the same mask as the block that computed its value, so a view
        // whose bit is clear keeps its current state.
        if ((dirtyFlags & 0x18100L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if ((dirtyFlags & 0x18002L) != 0L) {
            this.phoneErrorView.setVisibility(phoneErrorVisibility);
        }
        if ((dirtyFlags & 0x18020L) != 0L) {
            this.passwordErrorView.setVisibility(passwordErrorVisibility);
        }
        if ((dirtyFlags & 0x18080L) != 0L) {
            // The enabled state follows the phone connect flag, and null counts as false.
            this.confirmPhoneButton.setEnabled(phoneConnectEnabled);
        }
        if ((dirtyFlags & 0x1A000L) != 0L) {
            this.hintView.setVisibility(hintVisibility);
        }
        if ((dirtyFlags & 0x18400L) != 0L) {
            // changePasswordButton's enabled state comes from the email button flag, while its
            // text comes from the countdown.
            this.changePasswordButton.setEnabled(emailButtonEnabled);
        }
        // Reuses the stored mask because modifyPhoneText is null outside that case.
        if (modifyPhoneTextDirty != 0L) {
            TextViewBindingAdapter.setText(this.changePasswordButton, modifyPhoneText);
        }
        if ((dirtyFlags & 0x18010L) != 0L) {
            TextViewBindingAdapter.setText(this.labelView, emailInput);
        }
        if ((dirtyFlags & 0x19000L) != 0L) {
            this.deleteHintView.setVisibility(deleteHintVisibility);
        }
        if ((dirtyFlags & 0x18001L) != 0L) {
            this.deleteAccountButton.setEnabled(emailConnectEnabled);
        }
        if ((dirtyFlags & 0x18040L) != 0L) {
            // emailInput shows the email confirm value. Writing it can fire primaryInputWatcher
            // once that watcher is attached.
            TextViewBindingAdapter.setText(this.emailInput, emailConfirmInput);
        }
        if ((dirtyFlags & 0x18200L) != 0L) {
            // nameInput mirrors phone confirm input, and confirmInput below mirrors new email
            // input.
            TextViewBindingAdapter.setText(this.nameInput, phoneConfirmInput);
        }
        if ((dirtyFlags & 0x18008L) != 0L) {
            TextViewBindingAdapter.setText(this.confirmInput, newEmailInput);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int a, Object b) {
        boolean variableChecked = true;
        switch (a) {
            case 26 :
                setFragment(( AccountSettingsFragment )  b);
                break;
            case 85 :
                setViewModel(( AccountSettingsViewModel )  b);
                break;
            default:
                variableChecked = false;
                break;
        }
        return  variableChecked;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 65536;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmailConnectEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelPhoneValidFlag((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPhoneInput((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelNewEmailInput((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelEmailInput((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeViewModelPhoneMatchFlag((MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelEmailConfirmInput((MutableLiveData<String>) object, fieldId);
            case 7 :
                return onChangeViewModelPhoneConnectEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelOldPasswordVisible((MutableLiveData<String>) object, fieldId);
            case 9 :
                return onChangeViewModelPhoneConfirmInput((MutableLiveData<String>) object, fieldId);
            case 10 :
                return onChangeViewModelEmailButtonEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelSmsCountdown((MutableLiveData<Integer>) object, fieldId);
            case 12 :
                return onChangeViewModelEmailMatchFlag((MutableLiveData<Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelEmailValidFlag((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Only a change reported with field id 0 marks a bit and returns true. Other ids return false
     * and leave the flags alone. The same rule holds for each handler below.
     */
    private boolean onChangeViewModelEmailConnectEnabled(MutableLiveData<Boolean> emailConnectEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x2, which brings phoneErrorView's visibility into the next pass.
     */
    private boolean onChangeViewModelPhoneValidFlag(MutableLiveData<Boolean> phoneValidFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x4, so the next pass rewrites passwordInput.
     */
    private boolean onChangeViewModelPhoneInput(MutableLiveData<String> phoneInput, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x8 for the confirmInput text.
     */
    private boolean onChangeViewModelNewEmailInput(MutableLiveData<String> newEmailInput, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x10, which refreshes labelView.
     */
    private boolean onChangeViewModelEmailInput(MutableLiveData<String> emailInput, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x20 for passwordErrorView's visibility.
     */
    private boolean onChangeViewModelPhoneMatchFlag(MutableLiveData<Boolean> phoneMatchFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x40 so emailInput is rewritten.
     */
    private boolean onChangeViewModelEmailConfirmInput(MutableLiveData<String> emailConfirmInput, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x80, which re-evaluates whether confirmPhoneButton is enabled.
     */
    private boolean onChangeViewModelPhoneConnectEnabled(MutableLiveData<Boolean> phoneConnectEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x100 for titleView.
     */
    private boolean onChangeViewModelOldPasswordVisible(MutableLiveData<String> oldPasswordVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x200 for the nameInput text.
     */
    private boolean onChangeViewModelPhoneConfirmInput(MutableLiveData<String> phoneConfirmInput, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x400 for changePasswordButton's enabled state.
     */
    private boolean onChangeViewModelEmailButtonEnabled(MutableLiveData<Boolean> emailButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x800. Each tick of the countdown therefore reformats changePasswordButton's text.
     */
    private boolean onChangeViewModelSmsCountdown(MutableLiveData<Integer> smsCountdown, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x1000 for deleteHintView.
     */
    private boolean onChangeViewModelEmailMatchFlag(MutableLiveData<Boolean> emailMatchFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x2000, the highest LiveData bit, which refreshes hintView.
     */
    private boolean onChangeViewModelEmailValidFlag(MutableLiveData<Boolean> emailValidFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

}
