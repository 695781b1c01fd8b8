/*
 * Holds the signup form state. An email field is observed from construction, and
 * updateSubmitEnabled combines it with termsAccepted and stepIndex into submitEnabled. signUp runs
 * one coroutine job at a time in the view-model scope, cancelling the previous one first. Results
 * and navigation go out through one-shot Event fields.
 */
package jp.co.oblato.fenleno.auth.signup;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.coroutine.CoroutineLauncher;

import app.dispatch2.ResendCountdownTaskKt;

import kotlinx.coroutines.Job;

import jp.co.oblato.fenleno.data.entity.Event;

import app.repository.AccountRepository;
import app.repository.AuthRepository;
import app.repository.ContentRepository;

import kotlin.text.StringsKt;

import app.settings.Checks;

import app.artist2.FunctionObserver;

import app.wrap.SwitchingCallback;

@StabilityInferred(parameters = 0)
public final class SignupViewModel extends ViewModel {
    public final AccountRepository accountRepository;
    public final AuthRepository authRepository;
    public final MutableLiveData<String> email;
    public final MutableLiveData<Boolean> loading;
    public final Event resetEvent;
    public final Event signupErrorEvent;
    public final MutableLiveData<Boolean> submitEnabled;
    public final Event signupSuccessEvent = new Event<>();
    /**
     * The step starts at 0, the only step at which submit can be enabled.
     */
    public final MutableLiveData<Integer> stepIndex = new MutableLiveData<>(0);
    public final Event navigateEvent = new Event<>();
    public final Event showDialogEvent = new Event<>();
    public final Event verifyEvent = new Event<>();
    public final MutableLiveData<Boolean> termsAccepted = new MutableLiveData<>(Boolean.TRUE);
    /**
     * This holds the most recently launched signUp job, or null before the first call; signUp
     * reads it to cancel the earlier run.
     */
    public Job signupJob;
    public final ContentRepository sessionStore;

    public SignupViewModel(AccountRepository accountRepository, AuthRepository authRepository, ContentRepository sessionStore) {
        // Only accountRepository is null-checked; authRepository and sessionStore are stored as
        // given.
        Checks.checkParameterNotNull(accountRepository, "accountRepository");
        this.accountRepository = accountRepository;
        this.authRepository = authRepository;
        this.sessionStore = sessionStore;
        this.email = new MutableLiveData<>();
        // Submit and loading both start false. Since email starts unset, its observer stays
        // uncalled until a first value is set.
        this.submitEnabled = new MutableLiveData<>(Boolean.FALSE);
        this.loading = new MutableLiveData<>(Boolean.FALSE);
        this.signupErrorEvent = new Event<>();
        this.resetEvent = new Event<>();
        // Each typed phone number is checked and sets submitEnabled.
        this.email.observeForever(new FunctionObserver(new SwitchingCallback(this, 9), 17));
    }

    /**
     * Static and given the view model explicitly. It writes through setValue, so it must run on
     * the main thread.
     */
    public static final void updateSubmitEnabled(SignupViewModel signupViewModel) {
        MutableLiveData<Boolean> mutableLiveData = signupViewModel.submitEnabled;
        String value = signupViewModel.email.getValue();
        boolean z10 = false;
        // Enabled only when the email is non-null and not blank, termsAccepted is TRUE and
        // stepIndex is exactly 0. A null step counts as non-zero.
        if (value != null && !StringsKt.isBlank(value)) {
            if (Checks.areEqual(signupViewModel.termsAccepted.getValue(), Boolean.TRUE)) {
                Integer value2 = signupViewModel.stepIndex.getValue();
                // For example, a typed email with terms accepted gives true at step 0, but false
                // once stepIndex becomes 1.
                if (value2 != null && value2.intValue() == 0) {
                    z10 = true;
                }
            }
        }
        mutableLiveData.setValue(z10);
    }

    public final void signUp() {
        Job job = this.signupJob;
        // Cancelling the earlier job before launching ensures that repeated calls leave only the
        // newest run active. Cancellation is cooperative, so the old job stops only at its next
        // suspension point.
        if (job != null) {
            job.cancel(null);
        }
        // The new Job replaces the stored one. Because it runs in viewModelScope, it is also
        // cancelled when the view model is cleared.
        this.signupJob = CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, (scope, continuation) -> ResendCountdownTaskKt.resendCountdownTask(this, (kotlin.coroutines.Continuation) continuation), 3);
    }
}
