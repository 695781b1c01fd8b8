/*
 * Backs an account settings form with three actions, each gated by an enabled flag: an email
 * button that depends on old-password and new-email inputs, an email connect action that depends
 * on an email and a confirmation entry, and a phone connect action that depends on a phone and a
 * confirmation entry. The inputs, validity flags and match flags are LiveData fields. Observers
 * registered in the constructor hand each input change to an AccountSettingsValidator callback.
 * The static update methods recompute each enabled flag from the current inputs, flags and SMS
 * countdown, and since they call setValue they must run on the main thread.
 */
package jp.co.oblato.fenleno.auth.accountsettings;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.accountsettings.AccountSettingsValidator;

import kotlin.text.StringsKt;

import checks.NullChecks;

import jp.co.oblato.fenleno.data.entity.Event;

import app.artist2.FunctionObserver;

import app.repository.AccountRepository;

@StabilityInferred(parameters = 0)
public final class AccountSettingsViewModel extends ViewModel {
    public final AccountRepository repository;
    public final MutableLiveData oldPasswordInput;
    public final MutableLiveData oldPasswordVisible;
    public final MutableLiveData newEmailInput;
    public final MutableLiveData emailInput;
    public final MutableLiveData emailConfirmInput;
    public final MutableLiveData phoneInput;
    public final MutableLiveData phoneConfirmInput;
    public final MutableLiveData smsCodeInput;
    public final MutableLiveData emailValidFlag;
    public final MutableLiveData emailMatchFlag;
    public final MutableLiveData phoneValidFlag;
    public final MutableLiveData phoneMatchFlag;
    public final MutableLiveData emailButtonEnabled;
    public final MutableLiveData emailConnectEnabled;
    public final MutableLiveData phoneConnectEnabled;
    public final MutableLiveData smsCountdown;
    public final Event emailConnectEvent;
    public final Event phoneConnectEvent;
    public final Event smsSendEvent;
    public final Event smsVerifyEvent;
    /** Failures of the account requests, each shown once. */
    public final Event error = new Event();

    public AccountSettingsViewModel(AccountRepository accountRepository) {
        super();
        this.repository = accountRepository;
        this.oldPasswordInput = new MutableLiveData();
        this.oldPasswordVisible = new MutableLiveData();
        this.newEmailInput = new MutableLiveData("");
        this.emailInput = new MutableLiveData();
        this.emailConfirmInput = new MutableLiveData("");
        this.phoneInput = new MutableLiveData("");
        this.phoneConfirmInput = new MutableLiveData("");
        this.smsCodeInput = new MutableLiveData();
        // Validity and match flags start TRUE, so a flag only blocks a button once something sets
        // it FALSE. Every enabled flag starts FALSE, so a button turns on only after an update
        // method runs.
        Boolean boolValueOf = Boolean.TRUE;
        this.emailValidFlag = new MutableLiveData(boolValueOf);
        this.emailMatchFlag = new MutableLiveData(boolValueOf);
        this.phoneValidFlag = new MutableLiveData(boolValueOf);
        this.phoneMatchFlag = new MutableLiveData(boolValueOf);
        Boolean boolValueOf2 = Boolean.FALSE;
        this.emailButtonEnabled = new MutableLiveData(boolValueOf2);
        this.emailConnectEnabled = new MutableLiveData(boolValueOf2);
        this.phoneConnectEnabled = new MutableLiveData(boolValueOf2);
        // updateEmailButtonEnabled enables its button only while this value is exactly 0.
        this.smsCountdown = new MutableLiveData(0);
        this.emailConnectEvent = new Event();
        this.phoneConnectEvent = new Event();
        this.smsSendEvent = new Event();
        this.smsVerifyEvent = new Event();
        // Each input re-evaluates the enabled state of its form when it changes
        AccountSettingsValidator oldPasswordCallback = new AccountSettingsValidator(this, 0);
        this.oldPasswordInput.observeForever(new FunctionObserver(oldPasswordCallback, 5));
        AccountSettingsValidator newEmailCallback = new AccountSettingsValidator(this, 1);
        this.newEmailInput.observeForever(new FunctionObserver(newEmailCallback, 5));
        AccountSettingsValidator emailCallback = new AccountSettingsValidator(this, 2);
        this.emailInput.observeForever(new FunctionObserver(emailCallback, 5));
        AccountSettingsValidator emailConfirmCallback = new AccountSettingsValidator(this, 3);
        this.emailConfirmInput.observeForever(new FunctionObserver(emailConfirmCallback, 5));
        AccountSettingsValidator phoneCallback = new AccountSettingsValidator(this, 4);
        this.phoneInput.observeForever(new FunctionObserver(phoneCallback, 5));
        AccountSettingsValidator phoneConfirmCallback = new AccountSettingsValidator(this, 5);
        this.phoneConfirmInput.observeForever(new FunctionObserver(phoneConfirmCallback, 5));
    }

    /**
     * Enables email connect only when emailInput and emailConfirmInput are both non-null and
     * non-blank, the two values differ, and emailMatchFlag is TRUE. Example: "abc" and "abd" with
     * the flag TRUE give true; "abc" twice gives false; a blank confirmation gives false whatever
     * the flags.
     */
    public static final void updateEmailConnectEnabled(AccountSettingsViewModel accountSettingsViewModel) {
        MutableLiveData mutableLiveData = accountSettingsViewModel.emailConnectEnabled;
        String str = (String) accountSettingsViewModel.emailInput.getValue();
        boolean z = false;
        // isBlank also treats whitespace-only text such as "  " as empty.
        if (str != null && !StringsKt.isBlank(str)) {
            String str2 = (String) accountSettingsViewModel.emailConfirmInput.getValue();
            if (str2 != null && !StringsKt.isBlank(str2) && !NullChecks.areEqual(accountSettingsViewModel.emailInput.getValue(), accountSettingsViewModel.emailConfirmInput.getValue()) && NullChecks.areEqual(accountSettingsViewModel.emailMatchFlag.getValue(), Boolean.TRUE)) {
                z = true;
            }
        }
        // setValue notifies observers synchronously and is only allowed on the main thread.
        mutableLiveData.setValue(Boolean.valueOf(z));
    }

    /**
     * Reads emailInput first, so an empty email keeps phone connect disabled even when both phone
     * entries and both flags pass. Beyond that, it requires phoneInput and phoneConfirmInput to be
     * non-blank and different, and both phoneValidFlag and phoneMatchFlag to be TRUE; a null flag
     * counts as not TRUE.
     */
    public static final void updatePhoneConnectEnabled(AccountSettingsViewModel accountSettingsViewModel) {
        MutableLiveData mutableLiveData = accountSettingsViewModel.phoneConnectEnabled;
        boolean z = false;
        String str = (String) accountSettingsViewModel.emailInput.getValue();
        if (str != null && !StringsKt.isBlank(str)) {
            LiveData liveData = accountSettingsViewModel.phoneInput;
            String str2 = (String) liveData.getValue();
            if (str2 != null && !StringsKt.isBlank(str2)) {
                LiveData liveData2 = accountSettingsViewModel.phoneConfirmInput;
                String str3 = (String) liveData2.getValue();
                if (str3 != null && !StringsKt.isBlank(str3) && !NullChecks.areEqual(liveData.getValue(), liveData2.getValue()) && NullChecks.areEqual(accountSettingsViewModel.phoneValidFlag.getValue(), Boolean.TRUE) && NullChecks.areEqual(accountSettingsViewModel.phoneMatchFlag.getValue(), Boolean.TRUE)) {
                    z = true;
                }
            }
        }
        mutableLiveData.setValue(Boolean.valueOf(z));
    }

    /**
     * Requires a non-blank old password and a non-blank new email that differ from each other,
     * emailValidFlag TRUE, and smsCountdown exactly 0, with null failing like any non-zero value.
     * Example: valid inputs with a countdown of 30 give false. The same inputs give true only when
     * this method runs again after the countdown reaches 0, because nothing in this class observes
     * smsCountdown.
     */
    public static final void updateEmailButtonEnabled(AccountSettingsViewModel accountSettingsViewModel) {
        MutableLiveData mutableLiveData = accountSettingsViewModel.emailButtonEnabled;
        LiveData liveData = accountSettingsViewModel.oldPasswordInput;
        String str = (String) liveData.getValue();
        boolean z = false;
        if (str != null && !StringsKt.isBlank(str)) {
            LiveData liveData2 = accountSettingsViewModel.newEmailInput;
            String str2 = (String) liveData2.getValue();
            if (str2 != null && !StringsKt.isBlank(str2) && !NullChecks.areEqual(liveData.getValue(), liveData2.getValue()) && NullChecks.areEqual(accountSettingsViewModel.emailValidFlag.getValue(), Boolean.TRUE)) {
                Integer countdown = (Integer) accountSettingsViewModel.smsCountdown.getValue();
                if (countdown != null && countdown.intValue() == 0) {
                    z = true;
                }
            }
        }
        mutableLiveData.setValue(Boolean.valueOf(z));
    }

    /** After a failed request, the buttons it disabled follow their inputs again. */
    public static final void enableSubmit(AccountSettingsViewModel accountSettingsViewModel) {
        // None of the three methods reads another's output, so their order does not matter; each
        // writes only its own enabled flag.
        updateEmailButtonEnabled(accountSettingsViewModel);
        updateEmailConnectEnabled(accountSettingsViewModel);
        updatePhoneConnectEnabled(accountSettingsViewModel);
    }

    /**
     * The fields are raw MutableLiveData, and these getters expose them under typed signatures
     * that are not checked at runtime, so only values of the stated type should be set through
     * them.
     */
    public final MutableLiveData<String> getOldPasswordVisible() { return oldPasswordVisible; }
    public final MutableLiveData<String> getNewEmailInput() { return newEmailInput; }
    public final MutableLiveData<String> getEmailInput() { return emailInput; }
    public final MutableLiveData<String> getEmailConfirmInput() { return emailConfirmInput; }
    public final MutableLiveData<String> getPhoneInput() { return phoneInput; }
    public final MutableLiveData<String> getPhoneConfirmInput() { return phoneConfirmInput; }
    public final MutableLiveData<Boolean> getEmailValidFlag() { return emailValidFlag; }
    public final MutableLiveData<Boolean> getEmailMatchFlag() { return emailMatchFlag; }
    public final MutableLiveData<Boolean> getPhoneValidFlag() { return phoneValidFlag; }
    public final MutableLiveData<Boolean> getPhoneMatchFlag() { return phoneMatchFlag; }
    public final MutableLiveData<Boolean> getEmailButtonEnabled() { return emailButtonEnabled; }
    public final MutableLiveData<Boolean> getEmailConnectEnabled() { return emailConnectEnabled; }
    public final MutableLiveData<Boolean> getPhoneConnectEnabled() { return phoneConnectEnabled; }
    public final MutableLiveData<Integer> getSmsCountdown() { return smsCountdown; }
}
