/*
 * Holds state for entering an activation code: the raw codeInput, a four-slot codeDigits array, an
 * isBusy flag, and Events for activation, error and success. An observer registered forever on
 * codeInput reacts to each code change.
 */
package jp.co.oblato.fenleno.auth.validate;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import jp.co.oblato.fenleno.data.entity.Event;

import app.artist2.FunctionObserver;

import app.repository.AccountRepository;

import app.wrap.SwitchingCallback;

@StabilityInferred(parameters = 0)
public final class ActivateEmailViewModel extends ViewModel {
  public final AccountRepository repository;

  public final MutableLiveData codeInput;

  public final MutableLiveData codeDigits;

  public final MutableLiveData isBusy;

  public final Event activateEvent;

  public final Event errorEvent;

  public final Event successEvent;

  public ActivateEmailViewModel(AccountRepository repository) {
    super();
    this.repository = repository;
    this.codeInput = new MutableLiveData<String>();
    // codeDigits starts as four empty strings, one per slot, so no slot is null.
    this.codeDigits = new MutableLiveData<String[]>(new String[]{"", "", "", ""});
    this.isBusy = new MutableLiveData<Boolean>(false);
    this.activateEvent = new Event<>();
    this.errorEvent = new Event<>();
    this.successEvent = new Event<>();
    SwitchingCallback anon = new SwitchingCallback(this, 16);
    // codeInput has no initial value, so the observer first runs on the first setValue.
    this.codeInput.observeForever(new FunctionObserver(anon, 2));
  }
}
