/*
 * Holds the state of one movie item screen: the loaded PlaybackMovie, many LiveData values for
 * playback controls and follow or like status, event holders, speed and a video quality StateFlow.
 * Actions read the current movie from playbackMovie and do nothing while it is null. Background
 * work (favourite toggling, reloading the movie) runs as coroutines in viewModelScope with an
 * exception handler. Playback positions enter through updatePlaybackPosition and are mapped into
 * positionLiveData.
 */
package jp.co.oblato.fenleno.movie;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import java.util.List;
import jp.co.oblato.fenleno.data.entity.response.RankingUser;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.di2.AppNavigator;

import app.preferences.IndexedFlow;
import app.preferences.PreferencesRepository;

import app.home.followingmovie.ViewModelExceptionHandler;

import app.event2.EventEmitter;

import app.live.broadcaster.SwitchLambda;

import evrara.ViewModelErrorHandler;

import movie.ui.FollowMovieAction;
import movie.ui.LoadMovieCoroutine;

import app.navigation.CoreNavigator;

import app.repository.FollowRepository;
import app.repository.MovieRepository;

import kotlinx.coroutines.Job;

import jp.co.oblato.fenleno.artistdetail.ArtistDetailActivity;
import jp.co.oblato.fenleno.data.entity.Account;
import jp.co.oblato.fenleno.data.entity.Event;
import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.data.entity.VideoQuality;
import jp.co.oblato.fenleno.data.entity.response.MovieUrl;
import jp.co.oblato.fenleno.data.entity.response.Artist;
import jp.co.oblato.fenleno.data.entity.response.LyricsSong;
import jp.co.oblato.fenleno.data.entity.response.PlaybackMovie;
import jp.co.oblato.fenleno.data.entity.response.User;

import kotlinx.coroutines.flow.StateFlow;

import app.coroutine.CoroutineLauncher;

import kotlinx.coroutines.flow.FlowKt;

public final class MovieItemViewModel extends ViewModel {
    public final CoreNavigator navigator;

    public final Account account;

    public final EventEmitter eventBus;

    public final PreferencesRepository dataStore;

    public final MovieRepository repository;

    public final FollowRepository playbackRepository;

    /**
     * Read by updateFollowing, toggleFavorite and openArtistDetail; null means no movie loaded
     * yet.
     */
    public final MutableLiveData<PlaybackMovie> playbackMovie;

    public final MutableLiveData errorState;

    public final MutableLiveData loadState;

    public final MutableLiveData commentCount;

    public final MutableLiveData followingState;

    public final MutableLiveData likeState;

    public final MutableLiveData pendingOwner;

    public final MutableLiveData<Boolean> isPlaying;

    public final MutableLiveData<Boolean> speedState;

    public final MutableLiveData<Boolean> bufferingState;

    public final MutableLiveData<Boolean> subtitleState;

    public final MutableLiveData<Boolean> seekState;

    public final MutableLiveData volumeState;

    public final MutableLiveData<Boolean> fullscreenState;

    public final MutableLiveData<Boolean> muteState;

    public final MutableLiveData overlayState;

    public final Event<MovieUrl> openArtistEvent;

    public final Event openProfileEvent;

    public final MutableLiveData<String> placeholderUrl = new MutableLiveData<>();

    /**
     * Starts false.
     */
    public final MutableLiveData<Boolean> finishingState = new MutableLiveData<>(false);
    /** Whether a back event may finish the screen now; otherwise finishPending records it. */
    public final MutableLiveData<Boolean> canFinish = new MutableLiveData<>(true);
    public boolean finishPending;

    public final Event shareEvent;

    public final Event toastEvent;

    public final Event finishEvent;

    public final Event retryEvent;

    /**
     * Starts at 1.0, normal speed.
     */
    public float playbackSpeed;

    public Job playbackJob;

    /**
     * Starts AUTO until the preferences emit, and stops its upstream when no one collects.
     */
    public final StateFlow<VideoQuality> qualityFlow;

    /**
     * Starts at -1; reloadPlayback does nothing while it is negative.
     */
    public int currentIndex;

    /**
     * Mapped from positionState, so it changes only after a position is accepted.
     */
    public final LiveData positionLiveData;

    public boolean hasLoaded;

    /**
     * Only non-negative positions are written here.
     */
    public final MutableLiveData<Long> positionState;

    /** The gift senders' ranking, held in errorState. */
    @SuppressWarnings("unchecked")
    public final MutableLiveData<List<RankingUser>> getRankingUsers() {
        return errorState;
    }

    public MovieItemViewModel(final CoreNavigator coreNavigator, final Account account, final EventEmitter eventBus, final PreferencesRepository dataStore,
            final MovieRepository repository, final FollowRepository followRepository) {
        this.navigator = coreNavigator;
        this.account = account;
        this.eventBus = eventBus;
        this.dataStore = dataStore;
        this.repository = repository;
        this.playbackRepository = followRepository;
        currentIndex = -1;
        playbackMovie = new MutableLiveData<>();
        errorState = new MutableLiveData<>();
        loadState = new MutableLiveData<>();
        commentCount = new MutableLiveData<>();
        followingState = new MutableLiveData<>();
        likeState = new MutableLiveData<>();
        pendingOwner = new MutableLiveData<>();
        // Starts TRUE; the other MutableLiveData built here start with no value.
        isPlaying = new MutableLiveData<>(Boolean.TRUE);
        speedState = new MutableLiveData<>();
        bufferingState = new MutableLiveData<>();
        subtitleState = new MutableLiveData<>();
        seekState = new MutableLiveData<>();
        positionState = new MutableLiveData<>();
        // Every accepted position passes through SwitchLambda(this, 7).
        positionLiveData = Transformations.map((LiveData) positionState, new SwitchLambda(this, 7));
        final IndexedFlow preferencesFlow = dataStore.createPreferenceFlow();
        qualityFlow = FlowKt.stateIn(new IndexedFlow(preferencesFlow, 24), ViewModelKt.getViewModelScope(this), kotlinx.coroutines.flow.SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), VideoQuality.AUTO);
        volumeState = new MutableLiveData<>();
        fullscreenState = new MutableLiveData<>();
        muteState = new MutableLiveData<>();
        overlayState = new MutableLiveData<>();
        openArtistEvent = new Event<>();
        openProfileEvent = new Event<>();
        shareEvent = new Event<>();
        toastEvent = new Event<>();
        finishEvent = new Event<>();
        retryEvent = new Event<>();
        playbackSpeed = 1.0F;
    }

    public final void updatePlaybackPosition(final long position) {
        // Negative positions are dropped; zero is accepted.
        if (position < 0L) return;
        positionState.setValue(position);
    }

    /**
     * Also sets the flag on the cached owner object in place. playbackMovie itself is not re-set,
     * so its observers are not notified.
     */
    public final void updateFollowing(final boolean value) {
        followingState.setValue(value);
        final PlaybackMovie movie = playbackMovie.getValue();
        final User owner = movie != null ? movie.getOwner() : null;
        if (owner != null)
            owner.setFollowing(value);
    }

    public final void toggleFavorite() {
        final PlaybackMovie movie = playbackMovie.getValue();
        if (movie == null)
            return;
        // The movie read above is handed to the coroutine, so a later change to playbackMovie does
        // not affect this toggle.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), new ViewModelErrorHandler(this, movie), null, new FollowMovieAction(this, movie, null), 2);
    }

    public final void openArtistDetail(Context context) {
        PlaybackMovie movie = playbackMovie.getValue();
        LyricsSong song = movie != null ? movie.getSong() : null;
        Artist artist = song != null ? song.getArtist() : null;
        // Returns quietly if there is no movie, song or artist.
        if (artist == null) {
            return;
        }
        // Only works with AppNavigator; other navigators fail the cast. The intent uses the
        // navigator's context but is started from the caller's context.
        AppNavigator navigatorImpl = (AppNavigator) navigator;
        Context navigatorContext = navigatorImpl.context;
        Intent intent = new Intent(navigatorContext, ArtistDetailActivity.class);
        intent.putExtra("artist", artist);
        context.startActivity(intent);
    }

    public final void reloadPlayback() {
        // Skips while no index is set or a load is already in progress.
        if (currentIndex < 0 || loadState.getValue() == LoadState.LOADING) return;
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), new ViewModelExceptionHandler(this), null, new LoadMovieCoroutine(this, null), 2);
    }
}
