/*
 * Collects a name and terms consent for signing up through an outside service. updateNextEnabled
 * derives nextEnabled from the two, and results go out through navigateEvent and errorEvent.
 * signupExtras is a plain mutable field that stays null until assigned.
 */
package jp.co.oblato.fenleno.auth.signup.externalservice;

import snsauth.SnsSignUpAuthenticator;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.data.entity.Event;

import app.artist2.FunctionObserver;

import app.repository.AccountRepository;

import app.wrap.SwitchingCallback;

@StabilityInferred(parameters = 0)
public final class ExternalServiceSignupViewModel extends ViewModel {
  public final AccountRepository repository;

  public final MutableLiveData nameInput;

  public final MutableLiveData termsAccepted;

  public final MutableLiveData nextEnabled;

  public final Event navigateEvent;

  public final Event errorEvent;

  public SnsSignUpAuthenticator signupExtras;

  public ExternalServiceSignupViewModel(AccountRepository repository) {
    super();
    this.repository = repository;
    // nameInput starts as an empty string rather than null, so the observeForever call below
    // dispatches that value to the observer at once.
    this.nameInput = new MutableLiveData<String>("");
    this.termsAccepted = new MutableLiveData<Boolean>(true);
    this.nextEnabled = new MutableLiveData<Boolean>(true);
    this.navigateEvent = new Event<>();
    this.errorEvent = new Event<>();
    SwitchingCallback anon = new SwitchingCallback(this, 13);
    this.nameInput.observeForever(new FunctionObserver(anon, 27));
  }

  /**
   * enabled stays false unless the name is non-null and not blank and termsAccepted equals true. A
   * null flag fails areEqual, so it also leaves enabled false. "Ann" with terms true enables the
   * button, while " " disables it.
   */
  public static final void updateNextEnabled(ExternalServiceSignupViewModel externalServiceSignupViewModel) {
    CharSequence name = (CharSequence) externalServiceSignupViewModel.nameInput.getValue();
    boolean enabled = false;
    if (name != null && !StringsKt.isBlank(name) && Intrinsics.areEqual(externalServiceSignupViewModel.termsAccepted.getValue(), true)) {
      enabled = true;
    }
    externalServiceSignupViewModel.nextEnabled.setValue(Boolean.valueOf(enabled));
  }
}
