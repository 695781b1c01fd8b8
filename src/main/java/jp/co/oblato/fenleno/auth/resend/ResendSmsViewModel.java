/*
 * Holds the resend-SMS form state. A phone number field is watched from construction by a
 * SwitchingCallback observer, and updateSendEnabled combines it with canResend and codeAttempts
 * into sendEnabled. Outcomes are reported through the sent and error events.
 */
package jp.co.oblato.fenleno.auth.resend;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import jp.co.oblato.fenleno.data.entity.Event;

import kotlin.Unit;

import app.artist2.FunctionObserver;

import app.repository.AccountRepository;

import kotlin.text.StringsKt;

import app.settings.Checks;

import app.wrap.SwitchingCallback;

@StabilityInferred(parameters = 0)
public final class ResendSmsViewModel extends ViewModel {
    public final AccountRepository accountRepository;
    public final MutableLiveData<Integer> codeAttempts;
    public final MutableLiveData<String> phoneNumber;
    public final MutableLiveData<Boolean> sendEnabled;
    public final Event<Throwable> smsErrorEvent;
    public final Event<String> smsSentEvent;
    public final MutableLiveData<Boolean> canResend = new MutableLiveData<>(Boolean.TRUE);

    public ResendSmsViewModel(AccountRepository repository) {
        Checks.checkParameterNotNull(repository, "repository");
        this.accountRepository = repository;
        this.phoneNumber = new MutableLiveData<>();
        // sendEnabled starts false, and phoneNumber starts unset, so its observer is first called
        // only when a number is set.
        this.sendEnabled = new MutableLiveData<>(Boolean.FALSE);
        // The count starts at 0, which is the only value that lets sending be enabled.
        this.codeAttempts = new MutableLiveData<>(0);
        this.smsSentEvent = new Event<>();
        this.smsErrorEvent = new Event<>();
        this.phoneNumber.observeForever(new FunctionObserver(new SwitchingCallback(this, 7), 17));
    }

    /**
     * Static and given the view model explicitly. It writes through setValue, so it must run on
     * the main thread.
     */
    public static final void updateSendEnabled(ResendSmsViewModel resendSmsViewModel) {
        MutableLiveData<Boolean> mutableLiveData = resendSmsViewModel.sendEnabled;
        boolean z10 = false;
        String value = resendSmsViewModel.phoneNumber.getValue();
        if (value != null && !StringsKt.isBlank(value)) {
            // All three conditions must hold: a non-blank phone number, canResend TRUE and
            // codeAttempts exactly 0. A null flag or count counts as failing.
            if (Checks.areEqual(resendSmsViewModel.canResend.getValue(), Boolean.TRUE)) {
                Integer value2 = resendSmsViewModel.codeAttempts.getValue();
                // For example, phone "0312345678" with canResend TRUE gives true while
                // codeAttempts is 0, and false once it is 1.
                if (value2 != null && value2.intValue() == 0) {
                    z10 = true;
                }
            }
        }
        mutableLiveData.setValue(z10);
    }
}
