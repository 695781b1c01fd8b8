/*
 * Drives a username registration step. username and termsAccepted feed submitEnabled through
 * updateSubmitEnabled, and outcomes leave through registerEvent and errorEvent. usernameError
 * holds a list of integers, and sessionStore is kept beside the account repository.
 */
package jp.co.oblato.fenleno.auth.signup.username;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.data.entity.Event;

import app.artist2.FunctionObserver;

import app.repository.AccountRepository;
import app.repository.ArtistRepository;

import app.wrap.SwitchingCallback;

@StabilityInferred(parameters = 0)
public final class RegisterUsernameViewModel extends ViewModel {
  public final AccountRepository repository;

  public final ArtistRepository sessionStore;

  public final MutableLiveData username;

  public final MutableLiveData termsAccepted;

  public final MutableLiveData submitEnabled;

  public final MutableLiveData usernameError;

  public final Event registerEvent;

  public final Event errorEvent;

  public RegisterUsernameViewModel(AccountRepository repository, ArtistRepository sessionStore) {
    super();
    this.repository = repository;
    this.sessionStore = sessionStore;
    // username has no initial value, so the observer registered below receives nothing until the
    // first setValue.
    this.username = new MutableLiveData<String>();
    this.termsAccepted = new MutableLiveData<Boolean>(true);
    this.submitEnabled = new MutableLiveData<Boolean>(false);
    // Typed as a list of Integer. It holds null until something sets it.
    this.usernameError = new MutableLiveData<java.util.List<Integer>>();
    this.registerEvent = new Event<>();
    this.errorEvent = new Event<>();
    SwitchingCallback anon = new SwitchingCallback(this, 15);
    // observeForever ties the observer to no lifecycle, so it sees every later value of username.
    this.username.observeForever(new FunctionObserver(anon, 0));
  }

  /**
   * Submit needs a non-null username for which StringsKt.isBlank returns false, plus Intrinsics.areEqual on termsAccepted
   * against true. usernameError takes no part in this rule.
   */
  public static final void updateSubmitEnabled(RegisterUsernameViewModel registerUsernameViewModel) {
    String name = (String) registerUsernameViewModel.username.getValue();
    // "taro" with terms true enables submit. A null, "" or "   " username disables it whatever the
    // terms flag holds.
    registerUsernameViewModel.submitEnabled.setValue(Boolean.valueOf(name != null && !StringsKt.isBlank(name) && Intrinsics.areEqual(registerUsernameViewModel.termsAccepted.getValue(), true)));
  }
}
