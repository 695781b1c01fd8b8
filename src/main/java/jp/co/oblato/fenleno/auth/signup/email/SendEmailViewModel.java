/*
 * Backs a screen that sends an email. emailInput and a terms flag feed the derived sendEnabled,
 * which updateSendEnabled recomputes, and results leave through sendRequestEvent and errorEvent.
 * An observer registered forever on emailInput reacts to each new email value.
 */
package jp.co.oblato.fenleno.auth.signup.email;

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
public final class SendEmailViewModel extends ViewModel {
  public final AccountRepository repository;

  public final MutableLiveData emailInput;

  public final MutableLiveData termsAccepted;

  public final MutableLiveData sendEnabled;

  public final Event sendRequestEvent;

  public final Event errorEvent;

  public SendEmailViewModel(AccountRepository repository) {
    super();
    this.repository = repository;
    this.emailInput = new MutableLiveData<String>();
    // termsAccepted starts true, so sendEnabled depends only on the email until the flag changes.
    this.termsAccepted = new MutableLiveData<Boolean>(true);
    this.sendEnabled = new MutableLiveData<Boolean>(false);
    this.sendRequestEvent = new Event<>();
    this.errorEvent = new Event<>();
    SwitchingCallback anon = new SwitchingCallback(this, 11);
    // emailInput holds no value yet, so this registration dispatches nothing; the callback first
    // runs on the first setValue.
    this.emailInput.observeForever(new FunctionObserver(anon, 25));
  }

  /**
   * Send needs a non-null email for which StringsKt.isBlank returns false, and Intrinsics.areEqual must hold for
   * termsAccepted against true.
   */
  public static final void updateSendEnabled(SendEmailViewModel sendEmailViewModel) {
    String email = (String) sendEmailViewModel.emailInput.getValue();
    // "a@b" with terms true gives true, while "", "  " or null gives false.
    sendEmailViewModel.sendEnabled.setValue(Boolean.valueOf(email != null && !StringsKt.isBlank(email) && Intrinsics.areEqual(sendEmailViewModel.termsAccepted.getValue(), true)));
  }
}
