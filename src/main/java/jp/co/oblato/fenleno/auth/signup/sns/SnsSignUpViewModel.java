/*
 * Holds state for signing up through a social network service: a services list, a nickname, two
 * consent flags, and Events for login and errors. Two repositories are injected. Unlike the other
 * sign-up view models in this package tree, it registers no observers and derives no enabled flag.
 */
package jp.co.oblato.fenleno.auth.signup.sns;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import jp.co.oblato.fenleno.data.entity.Event;

import kotlin.collections.CollectionsKt;

import app.repository.AccountRepository;
import app.repository.ArtistRepository;

import snsauth.SnsSignUpAuthenticator;

@StabilityInferred(parameters = 0)
public final class SnsSignUpViewModel extends ViewModel {
  public final AccountRepository repository;
  public final ArtistRepository snsRepository;

  public final MutableLiveData services;

  public final MutableLiveData nickname;

  public final MutableLiveData termsAccepted;

  public final MutableLiveData privacyAccepted;

  public final Event loginEvent;

  public final Event errorEvent;

  /**
   * Null until assigned from outside; nothing in this class reads or sets it.
   */
  public SnsSignUpAuthenticator snsAuth;

  public SnsSignUpViewModel(AccountRepository repository, ArtistRepository snsRepository) {
    super();
    this.repository = repository;
    this.snsRepository = snsRepository;
    // Created but never stored.
    new MutableLiveData<Boolean>(false);
    // services starts from CollectionsKt.emptyList(), and nickname starts as an empty string rather than null.
    this.services = new MutableLiveData<>(CollectionsKt.emptyList());
    this.nickname = new MutableLiveData<String>("");
    // Both consent flags start true rather than null, so an areEqual check against true passes
    // before the user touches them.
    this.termsAccepted = new MutableLiveData<Boolean>(true);
    this.privacyAccepted = new MutableLiveData<Boolean>(true);
    this.loginEvent = new Event<>();
    this.errorEvent = new Event<>();
  }
}
