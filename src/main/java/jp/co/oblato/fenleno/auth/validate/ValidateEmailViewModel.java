/*
 * Holds state for validating an email address through AuthRepository. It keeps emailInput, a
 * four-slot codeDigits array, an isSending flag, and Events for sending, errors and success.
 * pendingEmail is a plain field that stays null until assigned.
 */
package jp.co.oblato.fenleno.auth.validate;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import jp.co.oblato.fenleno.data.entity.Event;

import app.artist2.FunctionObserver;

import app.repository.AuthRepository;

import app.wrap.SwitchingCallback;

@StabilityInferred(parameters = 0)
public final class ValidateEmailViewModel extends ViewModel {
  public final AuthRepository repository;

  public final MutableLiveData emailInput;

  public final MutableLiveData codeDigits;

  public final MutableLiveData isSending;

  public final Event sendEvent;

  public final Event errorEvent;

  public final Event successEvent;

  public String pendingEmail;
  public ValidateEmailViewModel(AuthRepository repository) {
    super();
    this.repository = repository;
    this.emailInput = new MutableLiveData<String>();
    // Four empty strings, so each digit slot is non-null from the start.
    this.codeDigits = new MutableLiveData<String[]>(new String[]{"", "", "", ""});
    this.isSending = new MutableLiveData<Boolean>(false);
    this.sendEvent = new Event<>();
    this.errorEvent = new Event<>();
    this.successEvent = new Event<>();
    SwitchingCallback anon = new SwitchingCallback(this, 17);
    // emailInput starts without a value, so this observer first runs on the first setValue and
    // then on each later one.
    this.emailInput.observeForever(new FunctionObserver(anon, 4));
  }
}
