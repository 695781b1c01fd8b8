/*
 * Drives the song list of an artist detail screen. loadSongs fetches the first page and
 * loadArtistDetail fetches later pages, each in a coroutine on the view model scope with its own
 * ArtistDetailExceptionHandler. The artists list also gates paging: it stays null until a first
 * page exists and is non-null after that. applyLoadState records a new load state and pushes the
 * current songs, that state and whether a keyword is set into the list controller.
 */
package jp.co.oblato.fenleno.artistdetail;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.data.entity.Account;
import jp.co.oblato.fenleno.data.entity.Event;
import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.data.entity.response.Artist;
import jp.co.oblato.fenleno.data.entity.response.Song;



import app.artist2.ArtistDetailExceptionHandler;
import app.artist2.LoadInitialSongsKt;
import app.artist2.LoadMoreSongsKt;

import app.repository.ArtistRepository;
import app.repository.FollowRepository;

public final class ArtistDetailViewModel extends ViewModel {
    public final Account account;
    public final FollowRepository sessionStore;
    public final ArtistRepository repository;
    public final MutableLiveData<String> pageInfo;
    public final Event<Throwable> error;
    public final ArtistDetailListController listController;
    public final MutableStateFlow<Boolean> loadingFlow;
    public final MutableStateFlow<Boolean> refreshFlow;
    public Artist artist;
    public String keyword;
    public LoadState loadState;
    public ArrayList<Song> artists;

    public ArtistDetailViewModel(Account account, ArtistRepository repository,
            FollowRepository sessionStore) {
        super();
        Intrinsics.checkNotNullParameter(account, "account");
        this.account = account;
        this.repository = repository;
        this.sessionStore = sessionStore;
        this.pageInfo = new MutableLiveData<>("0");
        this.error = new Event<>();
        this.listController = new ArtistDetailListController();
        Boolean bool = Boolean.FALSE;
        this.loadingFlow = StateFlowKt.MutableStateFlow(bool);
        this.refreshFlow = StateFlowKt.MutableStateFlow(bool);
        // Stays SUCCESS until a load reports a different state through applyLoadState.
        this.loadState = LoadState.SUCCESS;
    }

    public static final void applyLoadState(ArtistDetailViewModel model, LoadState loadState) {
        model.loadState = loadState;
        ArrayList<Song> artists = model.artists;
        // Only the presence of a keyword is passed, not the keyword itself. Before the first page
        // arrives the controller receives null for artists.
        Boolean hasKeyword = model.keyword != null;
        model.listController.setData(artists, loadState, hasKeyword);
    }

    public final void loadArtistDetail() {
        String keyword = this.keyword;
        // Without a keyword there is nothing to page by, so no coroutine is launched.
        if (keyword == null)
            return;

        // The next page is only requested once the first page has been loaded
        if (artists == null) {
            return;
        }

        // The keyword is read into a local before launch, so a later change to the field does not
        // alter this request. The handler gets code 0, while the first-page load in loadSongs uses
        // 1.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this),
                new ArtistDetailExceptionHandler(this, 0), CoroutineStart.DEFAULT,
                (scope, continuation) -> LoadMoreSongsKt.loadMoreSongs(this, keyword, continuation));
    }

    public final void loadSongs() {
        // Once a first page exists this does nothing. retry clears artists first so that it can
        // run again.
        if (artists != null) {
            return;
        }

        BuildersKt.launch(ViewModelKt.getViewModelScope(this),
                new ArtistDetailExceptionHandler(this, 1), CoroutineStart.DEFAULT,
                (scope, continuation) -> LoadInitialSongsKt.loadInitialSongs(this, continuation));
    }

    /** The placeholder's retry: loads the first page again. */
    public final void retry() {
        // Clearing the list is required here: if it were still set, loadSongs would return at
        // once.
        this.artists = null;
        loadSongs();
    }

    /** The footer's retry: asks for the next page again. */
    public final void retryLoadMore() {
        loadArtistDetail();
    }

    public final Artist getArtist() {
        Artist artist = this.artist;
        if (artist != null) {
            return artist;
        } else {
            // Reading artist before it is assigned throws an UninitializedPropertyAccessException
            // naming the property. The throw below is never reached because that call always
            // throws.
            Intrinsics.throwUninitializedPropertyAccessException("artist");
            throw null;
        }
    }
}
