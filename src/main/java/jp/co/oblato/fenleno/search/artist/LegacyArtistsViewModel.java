/*
 * Holds the state of an artist search result list, meaning the artists, total count, query and
 * load state, and drives an ArtistListController with it. updateLoadState stores the new load
 * state and pushes all of this to the controller in one setData call. loadArtists cancels the
 * tracked search job before launching a RefreshArtists coroutine, so a new refresh replaces an
 * older one. loadNextPage launches LoadMoreArtists for the current query without tracking or
 * cancelling a job. Failures in either coroutine go to an ArtistsExceptionHandler.
 */
package jp.co.oblato.fenleno.search.artist;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.Job;

import app.repository.ArtistRepository;

import java.util.ArrayList;

import jp.co.oblato.fenleno.data.entity.Event;
import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.data.entity.response.Artist;

import search.artist.ui.ArtistsExceptionHandler;
import search.artist.ui.LoadMoreArtists;
import search.artist.ui.RefreshArtists;

@StabilityInferred(parameters = 0)
public final class LegacyArtistsViewModel extends ViewModel {
    public final ArtistListController controller;
    public Job searchJob;
    public String query;
    public final ArtistRepository repository;
    public final ArrayList<Artist> artists = new ArrayList<>();
    public final Event<Throwable> events = new Event<>();
    /**
     * -1 until a total is known; the artist header shows this value as it is, including -1.
     */
    public int totalCount = -1;
    public String lastQuery = "";
    public LoadState loadState = LoadState.SUCCESS;

    public LegacyArtistsViewModel(ArtistRepository artistRepository) {
        this.repository = artistRepository;
        this.controller = new ArtistListController();
    }

    public final void loadArtists(boolean isFirstPageLoadWithDelay) {
        Job job = this.searchJob;
        if (job != null) {
            job.cancel(null);
        }
        this.searchJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), new ArtistsExceptionHandler(this, 1), CoroutineStart.DEFAULT,
                (scope, continuation) -> new RefreshArtists(this, isFirstPageLoadWithDelay).invoke(continuation));
    }

    public static final void updateLoadState(LegacyArtistsViewModel model, LoadState loadState) {
        model.loadState = loadState;
        // A non-null query is what turns on the paging footer in the controller.
        model.controller.setData(model.artists, loadState, Integer.valueOf(model.totalCount), Boolean.valueOf(model.query != null));
    }

    public final void loadNextPage() {
        // Read once into a local, so the launched coroutine uses the query as it was at call time.
        String query = this.query;
        if (query == null) {
            return;
        }
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), new ArtistsExceptionHandler(this, 0), CoroutineStart.DEFAULT,
                (scope, continuation) -> new LoadMoreArtists(this, query).invoke(continuation));
    }
}
