/*
 * Keeps the login and signup form state as LiveData and turns it into whether each button is
 * enabled. The email, password and one-time-code fields start empty and are observed forever from
 * the constructor through FieldValidator callbacks. updateLoginButton and updateSignupButton read
 * those values together with formActive, the validity flags, termsAccepted and attemptCount, and
 * write loginEnabled and signupEnabled. The Event fields carry one-shot outcomes such as success,
 * error, navigation and dialogs.
 */
package jp.co.oblato.fenleno.auth.login;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import jp.co.oblato.fenleno.data.entity.Event;
import jp.co.oblato.fenleno.data.entity.response.GetAppleAuthResponse;

import app.artist2.FunctionObserver;

import app.repository.AccountRepository;
import app.repository.AuthRepository;
import app.repository.ContentRepository;

import kotlin.text.StringsKt;

import app.settings.Checks;

import app.login.FieldValidator;

@StabilityInferred(parameters = 0)
public final class LoginViewModel extends ViewModel {
    public final MutableLiveData<Integer> attemptCount;
    public final AccountRepository accountRepository;
    public final AuthRepository authRepository;
    public final MutableLiveData<String> email;
    public final MutableLiveData<Boolean> emailValid;
    public final MutableLiveData<Boolean> formActive;
    public final MutableLiveData<Boolean> loading;
    public final Event<String> loginErrorEvent;
    public final MutableLiveData<Boolean> loginEnabled;
    public final Event loginSuccessEvent;
    public final Event navigateEvent;
    public final MutableLiveData<String> otp;
    public final MutableLiveData<String> password;
    public final MutableLiveData<Boolean> passwordValid;
    public final Event resetEvent;
    public final MutableLiveData<Boolean> rememberMe;
    public final Event showDialogEvent;
    public final MutableLiveData<Boolean> signupEnabled;
    public final ContentRepository sessionStore;
    public final MutableLiveData<Boolean> termsAccepted;
    public final Event verifyEvent;
    /** Set when a login finds an account that has no username yet. */
    public final Event inactiveUserEvent = new Event<>();
    /** The Apple sign-in page to open, and whether the Apple button is enabled meanwhile. */
    public final Event<GetAppleAuthResponse> appleAuthEvent = new Event<>();
    public final MutableLiveData<Boolean> appleLoginEnabled = new MutableLiveData<>(Boolean.TRUE);

    public LoginViewModel(AccountRepository accountRepository, AuthRepository authRepository, ContentRepository sessionStore) {
        // Only accountRepository is null-checked; authRepository and sessionStore are stored as
        // given.
        Checks.checkParameterNotNull(accountRepository, "accountRepository");
        this.accountRepository = accountRepository;
        this.authRepository = authRepository;
        this.sessionStore = sessionStore;
        // The text fields start as empty strings rather than unset. Because of that, each observer
        // added below receives "" as soon as it is registered, as observeForever does for any
        // LiveData that already holds a value.
        this.email = new MutableLiveData<>("");
        this.password = new MutableLiveData<>("");
        this.otp = new MutableLiveData<>("");
        this.emailValid = new MutableLiveData<>(Boolean.TRUE);
        this.passwordValid = new MutableLiveData<>(Boolean.TRUE);
        this.termsAccepted = new MutableLiveData<>(Boolean.TRUE);
        // Both buttons start disabled, and formActive starts false. A button can turn on only
        // after formActive becomes TRUE and its update method runs again.
        this.signupEnabled = new MutableLiveData<>(Boolean.FALSE);
        this.attemptCount = new MutableLiveData<>(0);
        this.loginEnabled = new MutableLiveData<>(Boolean.FALSE);
        this.rememberMe = new MutableLiveData<>(Boolean.TRUE);
        this.loading = new MutableLiveData<>(Boolean.FALSE);
        this.formActive = new MutableLiveData<>(Boolean.FALSE);
        this.loginSuccessEvent = new Event<>();
        this.loginErrorEvent = new Event<>();
        this.navigateEvent = new Event<>();
        this.showDialogEvent = new Event<>();
        this.resetEvent = new Event<>();
        this.verifyEvent = new Event<>();
        // The observers are registered after every other field is assigned, so any field a
        // callback touches already exists when the immediate first call with "" arrives.
        this.email.observeForever(new FunctionObserver(new FieldValidator(this, 0), 12));
        this.password.observeForever(new FunctionObserver(new FieldValidator(this, 1), 12));
        this.otp.observeForever(new FunctionObserver(new FieldValidator(this, 2), 12));
    }

    /**
     * Login is enabled only when formActive is TRUE, password and otp are both non-null and not
     * blank, passwordValid is TRUE and termsAccepted is TRUE. The email and emailValid are not
     * consulted. Checks.areEqual treats a null flag as not TRUE.
     */
    public static final void updateLoginButton(LoginViewModel loginViewModel) {
        MutableLiveData<Boolean> mutableLiveData = loginViewModel.loginEnabled;
        boolean zH = Checks.areEqual(loginViewModel.formActive.getValue(), Boolean.TRUE);
        boolean z11 = false;
        if (zH) {
            String value = loginViewModel.password.getValue();
            if (value != null && !StringsKt.isBlank(value)) {
                String value2 = loginViewModel.otp.getValue();
                // For example, with formActive TRUE, password "secret" and otp "  ", isBlank
                // rejects the whitespace-only code and loginEnabled is set to false.
                if (value2 != null && !StringsKt.isBlank(value2) && Checks.areEqual(loginViewModel.passwordValid.getValue(), Boolean.TRUE) && Checks.areEqual(loginViewModel.termsAccepted.getValue(), Boolean.TRUE)) {
                    z11 = true;
                }
            }
        }
        // setValue notifies observers on every call, even when the value is unchanged. It also
        // requires the main thread, so both update methods must run there.
        mutableLiveData.setValue(Boolean.valueOf(z11));
    }

    /**
     * Signup is enabled only when formActive is TRUE, the email is non-null and not blank,
     * emailValid is TRUE and attemptCount is exactly 0.
     */
    public static final void updateSignupButton(LoginViewModel loginViewModel) {
        String value;
        MutableLiveData<Boolean> mutableLiveData = loginViewModel.signupEnabled;
        boolean zH = Checks.areEqual(loginViewModel.formActive.getValue(), Boolean.TRUE);
        boolean z10 = false;
        if (zH && (value = loginViewModel.email.getValue()) != null && !StringsKt.isBlank(value) && Checks.areEqual(loginViewModel.emailValid.getValue(), Boolean.TRUE)) {
            Integer value2 = loginViewModel.attemptCount.getValue();
            // A null count behaves like a non-zero one. With a valid, non-blank email, an
            // attemptCount of 0 gives true and 1 gives false.
            if (value2 != null && value2.intValue() == 0) {
                z10 = true;
            }
        }
        mutableLiveData.setValue(Boolean.valueOf(z10));
    }
}
