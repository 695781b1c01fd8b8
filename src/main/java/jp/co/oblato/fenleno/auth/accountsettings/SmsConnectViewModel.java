/*
 * Backs a phone connect form: a phone input with a validity flag and an SMS countdown, from which
 * connectEnabled is recomputed. The constructor observes the phone input through a
 * SwitchingCallback and creates sendEvent and connectEvent.
 */
package jp.co.oblato.fenleno.auth.accountsettings;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.text.StringsKt;

import app.wrap.SwitchingCallback;

import checks.NullChecks;

import jp.co.oblato.fenleno.data.entity.Event;

import app.artist2.FunctionObserver;

import app.repository.AccountRepository;

@StabilityInferred(parameters = 0)
public final class SmsConnectViewModel extends ViewModel {
    public final AccountRepository repository;
    public final MutableLiveData phoneInput;
    public final MutableLiveData phoneValidFlag;
    public final MutableLiveData connectEnabled;
    public final MutableLiveData countdown;
    public final Event sendEvent;
    public final Event connectEvent;

    public SmsConnectViewModel(AccountRepository accountRepository) {
        super();
        this.repository = accountRepository;
        this.phoneInput = new MutableLiveData("");
        this.phoneValidFlag = new MutableLiveData(Boolean.TRUE);
        this.connectEnabled = new MutableLiveData(Boolean.FALSE);
        this.countdown = new MutableLiveData(0);
        this.sendEvent = new Event();
        this.connectEvent = new Event();
        // Only phoneInput is observed here, and its "" starting value reaches the callback at
        // registration. Changes to countdown or phoneValidFlag affect connectEnabled only when
        // updateConnectEnabled is called again.
        SwitchingCallback phoneCallback = new SwitchingCallback(this, 3);
        this.phoneInput.observeForever(new FunctionObserver(phoneCallback, 9));
    }

    /**
     * Example: phone "123", valid, with a countdown of 60 gives false; the same input gives true
     * once the countdown is 0, and a null countdown gives false.
     */
    public static final void updateConnectEnabled(SmsConnectViewModel smsConnectViewModel) {
        MutableLiveData mutableLiveData = smsConnectViewModel.connectEnabled;
        String str = (String) smsConnectViewModel.phoneInput.getValue();
        boolean z = false;
        if (str != null && !StringsKt.isBlank(str) && NullChecks.areEqual(smsConnectViewModel.phoneValidFlag.getValue(), Boolean.TRUE)) {
            Integer remaining = (Integer) smsConnectViewModel.countdown.getValue();
            if (remaining != null && remaining.intValue() == 0) {
                z = true;
            }
        }
        mutableLiveData.setValue(Boolean.valueOf(z));
    }
}
