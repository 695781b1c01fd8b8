/*
 * Holds the song search state and drives two Epoxy controllers: SongCategoryListController for the
 * category strip and SongListController for the songs, their total and paging. loadSongs and
 * loadNextPage each cancel the current searchJob before launching their own coroutine, so a newer
 * load replaces an older one, and errors go to SongsExceptionHandler. updateLoadState stores the
 * load state and pushes the songs, load state, total count and query flag to the song controller.
 * Choosing a different category marks it, clears the songs and reloads. FAVORITE chosen while
 * logged out instead launches a login check and leaves the selection as it was.
 */
package jp.co.oblato.fenleno.search.song;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.search.song.LegacyFavoriteLoginCheck;
import app.search.song.LegacySongsLoader;
import app.search.song.LoadSongsSuspendKt;
import app.search.song.SongsExceptionHandler;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.Job;

import app.event2.EventEmitter;

import app.live.broadcaster.SwitchLambda;

import app.repository.SongRepository;

import signal.Signal;

import java.util.ArrayList;

import jp.co.oblato.fenleno.data.entity.Account;
import jp.co.oblato.fenleno.data.entity.Event;
import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.data.entity.SongCategoriesProvider;
import jp.co.oblato.fenleno.data.entity.SongCategory;
import jp.co.oblato.fenleno.data.entity.response.Song;

@StabilityInferred(parameters = 0)
public final class LegacySongsViewModel extends ViewModel {

    public final Account account;
    public final EventEmitter eventBus;
    public final SongRepository repository;
    public final MutableLiveData<Boolean> loadingLiveData;
    public final MutableLiveData resultLiveData;
    public final Event<Signal> events;
    public final Event<Throwable> errorEvents;
    public final SongCategoryListController categoryController;
    public boolean hasMore;
    public final SongListController songController;
    public Job searchJob;
    public final ArrayList<Song> songs;
    public String query;
    public String lastQuery;
    public int totalCount;
    public LoadState loadState;
    public SongCategory selectedCategory;

    public LegacySongsViewModel(SongCategoriesProvider songCategoriesProvider, Account account, EventEmitter eventBus, SongRepository repository) {
        this.account = account;
        this.eventBus = eventBus;
        this.repository = repository;
        // Starts as true, so observers see loading before any result has arrived.
        this.loadingLiveData = new MutableLiveData<>(true);
        this.resultLiveData = new MutableLiveData<>();
        this.hasMore = true;
        this.lastQuery = "";
        this.songs = new ArrayList<>();
        this.categoryController = new SongCategoryListController(songCategoriesProvider.getSongCategories());
        this.songController = new SongListController();
        this.events = new Event<>();
        this.errorEvents = new Event<>();
        // -1 means no total yet; SongListController leaves out its header while the count is
        // negative.
        this.totalCount = -1;
        this.selectedCategory = SongCategory.RECOMMENDED;
        this.loadState = LoadState.SUCCESS;
        // Category taps reach this view model through the controller's click listener, which
        // onCleared clears again.
        this.categoryController.setClickListener(new SwitchLambda(this, 21));
    }

    public final void loadSongs(boolean isFirstPageLoad) {
        // Read before the launch, so the loader works with the query as it was at call time even
        // if lastQuery changes afterwards.
        String lastQuery = this.lastQuery;
        Job job = this.searchJob;
        if (job != null) {
            job.cancel(null);
        }
        this.searchJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), new SongsExceptionHandler(this, 1), CoroutineStart.DEFAULT,
                (scope, continuation) -> new LegacySongsLoader(lastQuery, this, isFirstPageLoad).load(continuation));
    }

    public static final void updateLoadState(LegacySongsViewModel model, LoadState loadState) {
        model.loadState = loadState;
        model.songController.setData(model.songs, loadState, Integer.valueOf(model.totalCount), Boolean.valueOf(model.query != null));
    }

    public final void loadNextPage() {
        String query = this.query;
        if (query == null) {
            return;
        }
        // Cancelling here means a next-page request also stops a refresh that is still running,
        // not only an earlier page load.
        Job job = this.searchJob;
        if (job != null) {
            job.cancel(null);
        }
        this.searchJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), new SongsExceptionHandler(this, 0), CoroutineStart.DEFAULT,
                (scope, continuation) -> LoadSongsSuspendKt.loadSongsSuspend(this, query, continuation));
    }

    public final void selectCategory(SongCategory category) {
        // Choosing the current category again is ignored, so no reload runs.
        if (this.selectedCategory == category) {
            return;
        }
        // The login check runs without setting selectedCategory, so the strip keeps its old
        // selection.
        if (category == SongCategory.FAVORITE && !this.account.isLoggedIn()) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> new LegacyFavoriteLoginCheck(this).check(continuation));
            return;
        }
        this.selectedCategory = category;
        // The strip is rebuilt and the old songs are dropped before the new load starts; the
        // signal on events comes last.
        this.categoryController.setData(category);
        this.songs.clear();
        loadSongs(false);
        this.events.setValue(Signal.INSTANCE);
    }

    @Override
    public final void onCleared() {
        // Drops the listener that refers to this view model, so the controller no longer reaches
        // it after the view model is cleared.
        this.categoryController.setClickListener(null);
        super.onCleared();
    }
}
