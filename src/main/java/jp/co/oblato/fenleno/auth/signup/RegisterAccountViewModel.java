/*
 * Holds the account-registration form state. An email field is watched from construction by a
 * SwitchingCallback observer, and updateSubmitDisabled turns the email and the terms flag into
 * submitDisabled. Success and error are reported as one-shot events.
 */
package jp.co.oblato.fenleno.auth.signup;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import jp.co.oblato.fenleno.data.entity.Event;

import app.artist2.FunctionObserver;

import app.repository.AccountRepository;
import app.repository.ArtistRepository;

import kotlin.text.StringsKt;

import app.settings.Checks;

import app.wrap.SwitchingCallback;

@StabilityInferred(parameters = 0)
public final class RegisterAccountViewModel extends ViewModel {
    public final AccountRepository accountRepository;
    public final MutableLiveData<String> email;
    public final Event registerErrorEvent;
    public final Event registerSuccessEvent;
    public final MutableLiveData<String> errorText = new MutableLiveData<>();
    public final MutableLiveData<Boolean> termsAgreed = new MutableLiveData<>(Boolean.TRUE);
    /**
     * This flag has the inverted sense: TRUE means the submit action is off. It starts TRUE, so
     * submitting is blocked until an update runs with valid input.
     */
    public final MutableLiveData<Boolean> submitDisabled = new MutableLiveData<>(Boolean.TRUE);
    public final MutableLiveData progressState = new MutableLiveData<>();
    public final MutableLiveData pendingUser = new MutableLiveData<>();
    public final ArtistRepository registrationRepository;

    public RegisterAccountViewModel(AccountRepository repository, ArtistRepository artistRepository) {
        // Only the account repository is null-checked; artistRepository is stored as given.
        Checks.checkParameterNotNull(repository, "repository");
        this.accountRepository = repository;
        this.registrationRepository = artistRepository;
        // The email starts unset, so the observer registered below is not called until a value is
        // first set.
        this.email = new MutableLiveData<>();
        this.registerSuccessEvent = new Event<>();
        this.registerErrorEvent = new Event<>();
        this.email.observeForever(new FunctionObserver(new SwitchingCallback(this, 8), 19));
    }

    /**
     * Static and given the view model explicitly. It uses setValue, so it must run on the main
     * thread.
     */
    public static final void updateSubmitDisabled(RegisterAccountViewModel registerAccountViewModel) {
        MutableLiveData<Boolean> mutableLiveData = registerAccountViewModel.submitDisabled;
        String value = registerAccountViewModel.email.getValue();
        // Submit stays disabled when the email is null or blank, or when termsAgreed is anything
        // but TRUE, including null. For example, email "abc" with termsAgreed TRUE gives false,
        // meaning enabled; the same email with termsAgreed FALSE gives true.
        mutableLiveData.setValue(Boolean.valueOf((value == null || StringsKt.isBlank(value)) || !Checks.areEqual(registerAccountViewModel.termsAgreed.getValue(), Boolean.TRUE)));
    }
}
