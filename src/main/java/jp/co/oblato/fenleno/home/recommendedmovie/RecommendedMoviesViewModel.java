/*
 * Holds the UI state of a recommended-movies screen and launches the coroutines that load it. The
 * constructor publishes a LOADING state with an empty list and starts banner observation.
 * loadFirstPage, loadMore and refresh each check or mark the state, then launch a load coroutine
 * on the view-model scope, passing this view model to it. isPageRequested and the LOADING state
 * together keep a first-page load from starting twice.
 */
package jp.co.oblato.fenleno.home.recommendedmovie;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.home.LoadMoreEndpointsCoroutine;
import app.home.LoadNextPageCoroutine;
import app.home.LoadSectionsCoroutine;
import app.home.ObserveBannersCoroutine;
import app.home.RecommendedMoviesErrorHandler;
import app.home.RecommendedMoviesUiState;

import app.coroutine.CoroutineLauncher;
import kotlinx.coroutines.Job;

import app.event2.EventEmitter;

import app.repository.ContentRepository;
import app.repository.LiveRepository;
import app.repository.MovieRepository;

import java.util.List;

import jp.co.oblato.fenleno.data.entity.LoadState;

import kotlin.collections.CollectionsKt;

@StabilityInferred(parameters = 0)
public final class RecommendedMoviesViewModel extends ViewModel {

    public final EventEmitter eventBus;
    public final ContentRepository recommendedMoviesRepository;
    public final MovieRepository movieDetailRepository;
    public final LiveRepository userRepository;
    /**
     * Null until it is set elsewhere; loadMore does nothing while it is null.
     */
    public List movies;
    /**
     * Compared against movies.size(): loadMore goes ahead only while nextPage is smaller.
     */
    public int nextPage;
    /**
     * Set by loadFirstPage before it launches and cleared by loadMore and refresh, so a first-page
     * request is made only once until one of those runs.
     */
    public boolean isPageRequested;
    public long lastUpdatedTime;
    public final MutableLiveData<RecommendedMoviesUiState> uiState;
    /**
     * Job of the latest loadMore or refresh, which refresh cancels; the job from loadFirstPage is
     * not stored here.
     */
    public Job loadJob;

    public RecommendedMoviesViewModel(
            EventEmitter eventBus,
            ContentRepository recommendedMoviesRepository,
            MovieRepository movieDetailRepository,
            LiveRepository userRepository
    ) {
        super();
        this.eventBus = eventBus;
        this.recommendedMoviesRepository = recommendedMoviesRepository;
        this.movieDetailRepository = movieDetailRepository;
        this.userRepository = userRepository;

        // Starts as LOADING, so loadFirstPage returns early until another call or coroutine moves
        // the state off LOADING.
        this.uiState = new MutableLiveData(
                new RecommendedMoviesUiState(
                        CollectionsKt.emptyList(),
                        LoadState.LOADING,
                        false,
                        null
                )
        );
        CoroutineLauncher.launch(
                ViewModelKt.getViewModelScope(this),
                null,
                null,
                new ObserveBannersCoroutine(this),
                3
        );
    }

    public final void loadMore() {
        List movies = this.movies;
        if (movies == null) {
            return;
        }
        // Example: with 3 movies and nextPage 3 nothing is loaded; with nextPage 2 the load goes
        // ahead.
        if (movies.size() <= nextPage) {
            return;
        }

        RecommendedMoviesUiState current = uiState.getValue();
        // Stores a copy of the current state marked LOADING; if no state has been set yet, null is
        // stored instead.
        uiState.setValue(
                current != null
                        ? RecommendedMoviesUiState.copy(
                                current,
                                null,
                                LoadState.LOADING,
                                false,
                                null,
                                13
                        )
                        : null
        );

        isPageRequested = false;
        // The error handler gets index 0 here, 1 in refresh and 2 in loadFirstPage; the coroutine
        // receives the movies list read above.
        loadJob = CoroutineLauncher.launch(
                ViewModelKt.getViewModelScope(this),
                new RecommendedMoviesErrorHandler(this, 0),
                null,
                new LoadMoreEndpointsCoroutine(this, movies),
                2
        );
    }

    public final void refresh() {
        RecommendedMoviesUiState current = uiState.getValue();
        uiState.setValue(
                current != null
                        ? RecommendedMoviesUiState.copy(
                                current,
                                null,
                                LoadState.LOADING,
                                false,
                                null,
                                13
                        )
                        : null
        );

        isPageRequested = false;
        Job task = loadJob;
        if (task != null) {
            // Cancelling first keeps an earlier loadMore or refresh job from finishing after the
            // new load starts.
            task.cancel(null);
        }
        loadJob = CoroutineLauncher.launch(
                ViewModelKt.getViewModelScope(this),
                new RecommendedMoviesErrorHandler(this, 1),
                null,
                new LoadSectionsCoroutine(this),
                2
        );
    }

    public final void loadFirstPage() {
        RecommendedMoviesUiState current = uiState.getValue();
        // Skips while any load has set LOADING, which loadMore and refresh both do before they
        // launch.
        if ((current != null ? current.loadState : null) == LoadState.LOADING) {
            return;
        }
        if (isPageRequested) {
            return;
        }

        isPageRequested = true;
        CoroutineLauncher.launch(
                ViewModelKt.getViewModelScope(this),
                new RecommendedMoviesErrorHandler(this, 2),
                null,
                new LoadNextPageCoroutine(this),
                2
        );
    }
}
