/*
 * Keeps the state of a search screen: the keyword, a hasResults flag, many one-shot Event channels
 * for navigation and UI actions, and a history list controller. refreshSearch is the single
 * decision point: search history is loaded in a viewModelScope coroutine only while the model is
 * active, a category is set and the keyword is blank; in every other case hasResults is set to
 * false. setActive stores the flag, refreshes, and when deactivating saves a non-blank keyword to
 * history for the current category. search and resetFilter both just call refreshSearch, while
 * fetchHistory launches a history load with no such checks.
 */
package jp.co.oblato.fenleno.search;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.android.billingclient.api.SearchHistoryRepository;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import jp.co.oblato.fenleno.data.entity.Account;
import jp.co.oblato.fenleno.data.entity.Event;
import jp.co.oblato.fenleno.data.entity.MovieUiModel;
import jp.co.oblato.fenleno.data.entity.SearchCategory;

import lambdas.MapperLambdas;

import search.SearchLoadCoroutineKt;
import search.SearchLoadLambda;
import search.SearchSaveCoroutineKt;
import search.SongClickedEvent;
import search.ArtistClickedEvent;
import search.TagClickedEvent;
import jp.co.oblato.fenleno.data.entity.response.Song;
import kotlin.Unit;

import kotlin.text.StringsKt;

@StabilityInferred(parameters = 0)
public final class LegacySearchViewModel extends ViewModel {
  public final Account account;
  public final SearchHistoryRepository historyRepository;
  public final MutableLiveData<String> keyword;
  public final MutableLiveData<Boolean> hasResults;
  /**
   * Derived from keyword through KEYWORD_MAPPER and recomputed on each keyword change while it is
   * observed.
   */
  public final LiveData<Boolean> keywordChanges;
  public final Event<SongClickedEvent> navigateToSongsEvent;
  public final Event<ArtistClickedEvent> navigateToArtistEvent;
  public final Event<Song> singSongEvent;
  public final Event<TagClickedEvent> tagClickEvent;
  public final MutableLiveData<Boolean> isEditing;
  public final Event<Boolean> showErrorEvent;
  public final Event<Boolean> clearHistoryEvent;
  public final Event<String> reloadEvent;
  public final Event<Integer> showSuggestionsEvent;
  public final Event<Integer> hideKeyboardEvent;
  public final Event<Unit> toastEvent;
  public final Event<MovieUiModel> selectedMovie;
  public final SearchHistoryListController historyController;
  /**
   * active and category are public and mutable; until category is assigned, refreshSearch never
   * loads history and setActive(false) never saves.
   */
  public boolean active;
  public SearchCategory category;

  public LegacySearchViewModel(final Account account, final SearchHistoryRepository historyRepository) {
    super();
    this.account = account;
    this.historyRepository = historyRepository;
    this.keyword = new MutableLiveData<>();
    this.hasResults = new MutableLiveData<>();
    this.keywordChanges = Transformations.map(this.keyword, MapperLambdas.KEYWORD_MAPPER);
    this.navigateToSongsEvent = new Event<>();
    this.navigateToArtistEvent = new Event<>();
    this.singSongEvent = new Event<>();
    this.tagClickEvent = new Event<>();
    // isEditing starts at FALSE, while the other LiveData fields start with no value, so
    // keyword.getValue() is null at first.
    this.isEditing = new MutableLiveData<>(Boolean.FALSE);
    this.showErrorEvent = new Event<>();
    this.clearHistoryEvent = new Event<>();
    this.reloadEvent = new Event<>();
    this.showSuggestionsEvent = new Event<>();
    this.hideKeyboardEvent = new Event<>();
    this.toastEvent = new Event<>();
    this.selectedMovie = new Event<>();
    this.historyController = new SearchHistoryListController();
  }

  public final void setActive(boolean active) {
    this.active = active;
    // The refresh runs before the save, so it sees the new active value; with active false it only
    // sets hasResults to false.
    this.refreshSearch();
    if (!this.active) {
      // Category and keyword are copied into locals so the launched coroutine saves the values
      // seen here even if the fields change before it runs.
      final SearchCategory category = this.category;
      if (category != null) {
        final String value = keyword.getValue();
        if (value != null && !StringsKt.isBlank(value)) {
          // Launched in viewModelScope, so the save is cancelled if the view model is cleared
          // first.
          BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
              (scope, continuation) -> SearchSaveCoroutineKt.saveSearchHistory(this, category, value, continuation));
        }
      }
    }
  }

  public final void refreshSearch() {
    final SearchCategory category = this.category;
    final boolean active = this.active;
    // b is never changed, so the else branch always posts false; b2 ends true only when active and
    // the keyword is null or blank.
    boolean b = false;
    boolean b2 = false;
    if (active) {
      final Object value = this.keyword.getValue();
      boolean b3 = true;
      // Example: active with keyword "  " gives b3 true and b2 true, so history loads if a
      // category is set; keyword "abc" gives b2 false and hasResults becomes false.
      if (value == null || StringsKt.isBlank((CharSequence)value)) {
        b3 = true;
      }
      else {
        b3 = false;
      }
      if (b3) {
        b2 = true;
      }
    }
    if (category != null && b2) {
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
          (scope, continuation) -> SearchLoadCoroutineKt.loadSearchHistory(this, category, continuation));
    }
    else {
      // LiveData.setValue must be called on the main thread.
      this.hasResults.setValue(b);
    }
  }

  /**
   * Called on every keyword change: the history shows only while the keyword is blank. The keyword
   * is kept in the history once the search ends (setActive(false)).
   */
  public final void search() {
    refreshSearch();
  }

  /** Called when another page is shown: the history is loaded again for its category. */
  public final void resetFilter() {
    refreshSearch();
  }

  /**
   * Unlike refreshSearch, this launches the load regardless of active, category or keyword.
   */
  public final void fetchHistory() {
    BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
        (scope, continuation) -> new SearchLoadLambda(this).invoke(scope, continuation));
  }
}
