/*
 * Backs an email connect form. An email input and a confirmation input are paired with validity
 * and match flags, and connectEnabled is recomputed from all four. Observers registered in the
 * constructor hand each input change to a ConnectInputValidator, and connectEvent and backEvent
 * are created alongside them.
 */
package jp.co.oblato.fenleno.auth.accountsettings;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.accountsettings.ConnectInputValidator;

import kotlin.text.StringsKt;

import checks.NullChecks;

import jp.co.oblato.fenleno.data.entity.Event;

import app.artist2.FunctionObserver;

import app.repository.AccountRepository;

@StabilityInferred(parameters = 0)
public final class EmailConnectViewModel extends ViewModel {
    public final AccountRepository repository;
    public final MutableLiveData emailInput;
    public final MutableLiveData emailValidFlag;
    public final MutableLiveData confirmInput;
    public final MutableLiveData confirmMatchFlag;
    public final MutableLiveData connectEnabled;
    public final Event connectEvent;
    public final Event backEvent;

    public EmailConnectViewModel(AccountRepository accountRepository) {
        super();
        this.repository = accountRepository;
        this.emailInput = new MutableLiveData("");
        // Both flags start TRUE and connectEnabled starts FALSE, so the button stays off until
        // updateConnectEnabled runs with both inputs filled.
        Boolean boolValueOf = Boolean.TRUE;
        this.emailValidFlag = new MutableLiveData(boolValueOf);
        this.confirmInput = new MutableLiveData("");
        this.confirmMatchFlag = new MutableLiveData(boolValueOf);
        this.connectEnabled = new MutableLiveData(Boolean.FALSE);
        this.connectEvent = new Event();
        this.backEvent = new Event();
        // Both inputs start as "", so observeForever delivers that value to each callback as soon
        // as it is registered.
        ConnectInputValidator emailCallback = new ConnectInputValidator(this, 0);
        this.emailInput.observeForever(new FunctionObserver(emailCallback, 7));
        ConnectInputValidator confirmCallback = new ConnectInputValidator(this, 1);
        this.confirmInput.observeForever(new FunctionObserver(confirmCallback, 7));
    }

    /**
     * Needs both inputs non-blank and both flags TRUE. Unlike AccountSettingsViewModel it never
     * compares the two strings itself: "abc" and "abd" with both flags TRUE give true, while
     * either flag FALSE gives false.
     */
    public static final void updateConnectEnabled(EmailConnectViewModel emailConnectViewModel) {
        MutableLiveData mutableLiveData = emailConnectViewModel.connectEnabled;
        String str = (String) emailConnectViewModel.emailInput.getValue();
        boolean z = false;
        if (str != null && !StringsKt.isBlank(str)) {
            String str2 = (String) emailConnectViewModel.confirmInput.getValue();
            if (str2 != null && !StringsKt.isBlank(str2) && NullChecks.areEqual(emailConnectViewModel.emailValidFlag.getValue(), Boolean.TRUE) && NullChecks.areEqual(emailConnectViewModel.confirmMatchFlag.getValue(), Boolean.TRUE)) {
                z = true;
            }
        }
        mutableLiveData.setValue(Boolean.valueOf(z));
    }
}
