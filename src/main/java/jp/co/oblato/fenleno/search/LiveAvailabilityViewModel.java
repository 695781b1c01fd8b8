/*
 * Holds live-availability state for the UI in three LiveData fields that the fetch coroutine is
 * given access to through this view model. refreshAvailability does nothing unless the account is
 * logged in; otherwise it launches fetchLiveAvailability in viewModelScope with an ErrorHandler as
 * the coroutine context.
 */
package jp.co.oblato.fenleno.search;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import movie.ui.ErrorHandler;

import app.repository.AccountRepository;
import app.repository.LiveRepository;

import jp.co.oblato.fenleno.data.entity.ResumeLiveParams;
import jp.co.oblato.fenleno.data.entity.response.LiveAvailability;

import search.LiveAvailabilityFetchCoroutineKt;

@StabilityInferred(parameters = 0)
public final class LiveAvailabilityViewModel extends ViewModel {
  public final AccountRepository accountRepository;
  public final LiveRepository liveRepository;
  public final MutableLiveData<LiveAvailability> availability;
  public final MutableLiveData<ResumeLiveParams> loading;
  public final MutableLiveData<Boolean> error;

  public LiveAvailabilityViewModel(final AccountRepository accountRepository,
      final LiveRepository liveRepository) {
    super();
    this.accountRepository = accountRepository;
    this.liveRepository = liveRepository;
    this.availability = new MutableLiveData<>();
    this.loading = new MutableLiveData<>();
    this.error = new MutableLiveData<>();
  }

  /**
   * When logged out the method returns at once and leaves availability, loading and error at their
   * earlier values.
   */
  public final void refreshAvailability() {
    if (!this.accountRepository.isLoggedIn()) {
      return;
    }
    // The ErrorHandler is passed as the coroutine context element, so failures in the launched
    // fetch reach it; the coroutine is cancelled when the view model is cleared.
    BuildersKt.launch(ViewModelKt.getViewModelScope(this), new ErrorHandler(6), CoroutineStart.DEFAULT,
        (scope, continuation) -> LiveAvailabilityFetchCoroutineKt.fetchLiveAvailability(scope, this, continuation));
  }
}
