/*
 * Holds the state of an email sign-up form. Text inputs and two consent flags live in
 * MutableLiveData, and the static updateSubmitEnabled recomputes submitEnabled from them. The
 * constructor attaches observers to emailInput and passwordInput, and navigation and failures go
 * out through the two Event fields. LiveData requires construction, observer registration and
 * setValue to run on the main thread.
 */
package jp.co.oblato.fenleno.auth.signup.email;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import emailsignup.InputChangedCallback;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.data.entity.Event;

import app.artist2.FunctionObserver;

import app.repository.AccountRepository;
import app.repository.ArtistRepository;

@StabilityInferred(parameters = 0)
public final class EmailSignupViewModel extends ViewModel {
  public final AccountRepository repository;
  public final ArtistRepository sessionStore;

  /**
   * email, password and verificationCode are plain fields, not LiveData, so nothing observes them;
   * each stays null until assigned.
   */
  public String email;

  public String password;

  public String verificationCode;

  public final MutableLiveData emailInput;

  public final MutableLiveData emailError;

  public final MutableLiveData passwordInput;

  public final MutableLiveData termsAccepted;

  public final MutableLiveData privacyAccepted;

  public final MutableLiveData submitEnabled;

  public final Event navigateEvent;

  public final Event errorEvent;

  public EmailSignupViewModel(AccountRepository repository, ArtistRepository sessionStore) {
    super();
    this.repository = repository;
    this.sessionStore = sessionStore;
    this.emailInput = new MutableLiveData<String>();
    this.emailError = new MutableLiveData<String>();
    this.passwordInput = new MutableLiveData<String>();
    // Both consent flags start true, so a non-blank password is enough to enable submit until a
    // flag changes.
    this.termsAccepted = new MutableLiveData<Boolean>(true);
    this.privacyAccepted = new MutableLiveData<Boolean>(true);
    this.submitEnabled = new MutableLiveData<Boolean>(false);
    this.navigateEvent = new Event<>();
    this.errorEvent = new Event<>();
    InputChangedCallback anon = new InputChangedCallback(this, 0);
    // observeForever keeps the observer active without any lifecycle owner. emailInput has no
    // initial value, so nothing is dispatched until the first setValue.
    this.emailInput.observeForever(new FunctionObserver(anon, 23));
    InputChangedCallback anon2 = new InputChangedCallback(this, 1);
    this.passwordInput.observeForever(new FunctionObserver(anon2, 23));
  }

  /**
   * Submit needs a non-null password for which StringsKt.isBlank returns false, and Intrinsics.areEqual must hold for both
   * consent values against true. emailInput plays no part in this rule.
   */
  public static final void updateSubmitEnabled(EmailSignupViewModel emailSignupViewModel) {
    MutableLiveData mutableLiveData = emailSignupViewModel.submitEnabled;
    Object isTermsAccepted = emailSignupViewModel.termsAccepted.getValue();
    String password = (String) emailSignupViewModel.passwordInput.getValue();
    // With terms true, privacy true and password "abc" the result is true. Password "  " is blank,
    // so the result is false. A null consent value fails areEqual, so the result is also false.
    mutableLiveData.setValue(Boolean.valueOf(Intrinsics.areEqual(isTermsAccepted, true) && password != null && !StringsKt.isBlank(password) && Intrinsics.areEqual(emailSignupViewModel.privacyAccepted.getValue(), true)));
  }
}
