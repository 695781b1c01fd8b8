package jp.co.oblato.fenleno.search;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.android.billingclient.api.h_2;

import app.coroutine.CoroutineLauncher;

import jp.co.oblato.fenleno.data.entity.Account;
import jp.co.oblato.fenleno.data.entity.Event;
import jp.co.oblato.fenleno.data.entity.SearchCategory;

import lambdas.MapperLambdas;

import search.SearchLoadCoroutine;
import search.SearchLoadLambda;
import search.SearchSaveCoroutine;
import search.SongClickedEvent;
import search.ArtistClickedEvent;
import search.TagClickedEvent;
import jp.co.oblato.fenleno.data.entity.response.Song;
import kotlin.Unit;

import text.StringUtils;

@StabilityInferred(parameters = 0)
public final class LegacySearchViewModel extends ViewModel {
  public final Account account;
  public final h_2 billingClient;
  public final MutableLiveData keyword;
  public final MutableLiveData<Boolean> hasResults;
  public final LiveData keywordChanges;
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
  public final SearchHistoryListController historyController;
  public boolean active;
  public SearchCategory category;

  public LegacySearchViewModel(final Account account, final h_2 billingClient) {
    super();
    this.account = account;
    this.billingClient = billingClient;
    this.keyword = new MutableLiveData<>();
    this.hasResults = new MutableLiveData<>();
    // keywordChanges is derived from keyword. It updates only through keyword and is never set
    // directly.
    this.keywordChanges = Transformations.map(this.keyword, MapperLambdas.KEYWORD_MAPPER);
    this.navigateToSongsEvent = new Event<>();
    this.navigateToArtistEvent = new Event<>();
    this.singSongEvent = new Event<>();
    this.tagClickEvent = new Event<>();
    this.isEditing = new MutableLiveData<>(Boolean.FALSE);
    this.showErrorEvent = new Event<>();
    this.clearHistoryEvent = new Event<>();
    this.reloadEvent = new Event<>();
    this.showSuggestionsEvent = new Event<>();
    this.hideKeyboardEvent = new Event<>();
    this.toastEvent = new Event<>();
    this.historyController = new SearchHistoryListController();
  }

  /**
   * Activating or deactivating always refreshes first. On deactivation, a non-blank keyword is
   * saved for the current category. Nothing is saved when there is no category.
   */
  public final void setActive(boolean active) {
    this.active = active;
    this.refreshSearch();
    if (!this.active) {
      final SearchCategory category = this.category;
      if (category != null) {
        final String value = (String) keyword.getValue();
        if (value != null && !StringUtils.isBlank(value)) {
          CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new SearchSaveCoroutine(this, category, value, null), 3);
        }
      }
    }
  }

  /**
   * A load is launched only when the model is active, a category is set, and the keyword is null
   * or blank. In every other case, hasResults is set to false.
   */
  public final void refreshSearch() {
    final SearchCategory category = this.category;
    final boolean active = this.active;
    boolean b = false;
    boolean b2 = false;
    if (active) {
      final Object value = this.keyword.getValue();
      boolean b3 = true;
      if (value == null || StringUtils.isBlank((CharSequence)value)) {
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
      CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new SearchLoadCoroutine(this, category, null), 3);
    }
    else {
      // b is never changed, so this always writes false.
      this.hasResults.setValue(b);
    }
  }

  /** Keeps a non-blank keyword in the current category's history. */
  public final void search() {
    final SearchCategory category = this.category;
    final Object value = keyword.getValue();
    if (category != null && value != null && !StringUtils.isBlank((CharSequence) value)) {
      CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new SearchSaveCoroutine(this, category, (String) value, null), 3);
    }
  }

  /** Called when another page is shown: the history is loaded again for its category. */
  public final void resetFilter() {
    refreshSearch();
  }

  public final void fetchHistory() {
    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new SearchLoadLambda(this, null), 3);
  }
}
