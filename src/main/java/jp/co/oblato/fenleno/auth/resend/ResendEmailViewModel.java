/*
 * Holds the resend-email form state. An email field is watched from construction by a
 * SwitchingCallback observer, and updateResendEnabled combines the email with canResend into
 * resendEnabled. Results are reported through the success, error and dialog events.
 */
package jp.co.oblato.fenleno.auth.resend;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import jp.co.oblato.fenleno.data.entity.Event;

import kotlin.Unit;

import app.artist2.FunctionObserver;

import app.repository.AccountRepository;
import app.repository.MovieRepository;

import kotlin.text.StringsKt;

import app.settings.Checks;

import app.wrap.SwitchingCallback;

@StabilityInferred(parameters = 0)
public final class ResendEmailViewModel extends ViewModel {
    public final AccountRepository accountRepository;
    public final MutableLiveData<String> email;
    public final MutableLiveData<Boolean> canResend = new MutableLiveData<>(Boolean.TRUE);
    /**
     * resendEnabled starts false. Since email has no initial value, observeForever does not call
     * its observer until email is first set.
     */
    public final MutableLiveData<Boolean> resendEnabled = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> resendAllowed = new MutableLiveData<>(Boolean.TRUE);
    public final Event<String> resendSuccessEvent = new Event<>();
    public final Event<Unit> resendErrorEvent = new Event<>();
    public final Event<Throwable> showDialogEvent = new Event<>();
    public final MovieRepository movieRepository;

    public ResendEmailViewModel(AccountRepository accountRepository, MovieRepository movieRepository) {
        // Only accountRepository is null-checked; movieRepository is stored as given.
        Checks.checkParameterNotNull(accountRepository, "accountRepository");
        this.accountRepository = accountRepository;
        this.movieRepository = movieRepository;
        this.email = new MutableLiveData<>();
        this.email.observeForever(new FunctionObserver(new SwitchingCallback(this, 6), 15));
    }

    /**
     * Static, so the view model is passed explicitly. It uses setValue, so it must run on the main
     * thread.
     */
    public static final void updateResendEnabled(ResendEmailViewModel resendEmailViewModel) {
        MutableLiveData<Boolean> mutableLiveData = resendEmailViewModel.resendEnabled;
        boolean z10 = false;
        String value = resendEmailViewModel.email.getValue();
        if (value != null && !StringsKt.isBlank(value)) {
            z10 = true;
        }
        // Resend is enabled only when the email is non-null and not blank and canResend is TRUE;
        // resendAllowed is not read. For example, a typed email with canResend FALSE gives false,
        // and with canResend TRUE gives true.
        mutableLiveData.setValue(z10 && Checks.areEqual(resendEmailViewModel.canResend.getValue(), Boolean.TRUE));
    }
}
