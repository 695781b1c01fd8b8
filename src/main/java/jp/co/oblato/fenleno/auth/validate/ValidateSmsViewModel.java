/*
 * Holds state for phone validation by SMS: phone text, a country code and number, a code input
 * with a four-slot codeDigits array, and an isBusy flag. Four Events separate sending, errors,
 * completed authentication and required sign-up. Only codeInput gets an observer; the three phone
 * fields have none.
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
public final class ValidateSmsViewModel extends ViewModel {
  public final AccountRepository repository;

  public final MutableLiveData phoneInput;

  public final MutableLiveData countryCode;

  public final MutableLiveData phoneNumber;

  public final MutableLiveData codeInput;

  public final MutableLiveData codeDigits;

  public final MutableLiveData isBusy;

  public final Event sendEvent;

  public final Event errorEvent;

  public final Event authCompleted;

  public final Event signupRequired;

  public ValidateSmsViewModel(AccountRepository repository) {
    super();
    this.repository = repository;
    this.phoneInput = new MutableLiveData<String>();
    this.countryCode = new MutableLiveData<String>();
    this.phoneNumber = new MutableLiveData<String>();
    this.codeInput = new MutableLiveData<String>();
    // Four empty strings, so each slot is non-null from the start.
    this.codeDigits = new MutableLiveData<String[]>(new String[]{"", "", "", ""});
    this.isBusy = new MutableLiveData<Boolean>(false);
    this.sendEvent = new Event<>();
    this.errorEvent = new Event<>();
    this.authCompleted = new Event<>();
    this.signupRequired = new Event<>();
    SwitchingCallback anon = new SwitchingCallback(this, 18);
    // codeInput holds no value yet, so this observer stays silent until the first setValue.
    this.codeInput.observeForever(new FunctionObserver(anon, 6));
  }
}
