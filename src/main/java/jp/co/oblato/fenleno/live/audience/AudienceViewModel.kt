/*
 * Holds what an audience member's live screen shows and does: LiveData for the live, the user,
 * load state, comment input, match status and lyrics playback, plus one-shot Event objects for the
 * UI. Incoming LiveEvents change playbackState and restart a single lyrics sync coroutine through
 * syncLyrics. User actions read the live id from liveDetail and launch coroutines in
 * viewModelScope with an exception handler. Most of them return silently while no live is loaded.
 * init starts AudienceUpdateLoop for the life of the ViewModel.
 */
package jp.co.oblato.fenleno.live.audience

import app.ui.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.audience.AudienceEventHandler
import app.audience.AudienceUpdateLoop
import app.audience.cancelMatchCoroutine
import app.audience.fetchCredentialsCoroutine
import app.audience.JoinNotificationAction
import app.audience.LiveMatchRequestHandler
import app.audience.PostCheerAction
import app.audience.PostCommentAction
import app.audience.updateLyricsProgressJob
import app.audience.ViewModelExceptionHandler
import app.iot.NtpClock
import app.coroutine.CoroutineErrorHandler
import app.event2.EventEmitter
import jp.co.oblato.fenleno.data.entity.ErrorResponse
import jp.co.oblato.fenleno.data.entity.Event
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.response.LiveDetail
import jp.co.oblato.fenleno.data.entity.response.LiveMatchDetail
import jp.co.oblato.fenleno.data.entity.response.UserDetail
import jp.co.oblato.fenleno.live.event.AudienceLyricsChangeProgressEvent
import jp.co.oblato.fenleno.live.event.AudienceLyricsChangeTempoEvent
import jp.co.oblato.fenleno.live.event.AudienceLyricsPauseEvent
import jp.co.oblato.fenleno.live.event.AudienceLyricsStartEvent
import jp.co.oblato.fenleno.live.event.LiveEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.live.broadcaster.PlaybackState
import app.preferences.PreferencesRepository
import app.repository.AccountRepository
import app.repository.FollowRepository
import app.repository.LiveRepository
import app.repository.SongRepository

class AudienceViewModel(
    val eventBus: EventEmitter,
    val dataStore: PreferencesRepository,
    val liveRepository: LiveRepository,
    val matchRepository: SongRepository,
    val accountRepository: AccountRepository,
    val analyticsHelper: AnalyticsTracker,
    val followRepository: FollowRepository
) : ViewModel() {

    /**
     * Its id is required by sendReaction, sendComment and cancelMatchRequest; until it is set they
     * do nothing.
     */
    @JvmField val liveDetail = MutableLiveData<LiveDetail>()
    val userDetail = MutableLiveData<UserDetail>()
    /**
     * Starts as LOADING; handleLoadError moves it to SUCCESS or FAILED.
     */
    val loadState = MutableLiveData(LoadState.LOADING)
    val commentInput = MutableLiveData<CharSequence>()
    val speakerOn = MutableLiveData(false)
    val matchStatus = MutableLiveData<LiveMatchDetail?>()
    @JvmField val chatEnabled = MutableLiveData(false)
    val clapEnabled = MutableLiveData(false)

    val openDialogEvent = Event<Unit>()
    val closeEvent = Event<Unit>()
    val commentSentEvent = Event<Unit>()
    val notFoundEvent = Event<Unit>()
    @JvmField val showToastEvent = Event<Unit>()
    val retryEvent = Event<Unit>()
    val shareEvent = Event<Boolean>()
    val forbiddenEvent = Event<Unit>()
    val reloadEvent = Event<Unit>()
    @JvmField val errorEvent = Event<Throwable>()

    private var dataJob: Job? = null
    private var lyricsSyncJob: Job? = null
    /**
     * True unless the pressEnterToSendKey preference is stored as false, so a missing key counts
     * as true. Eagerly starts collecting at once, with true as the value until the first read.
     */
    val progressState = dataStore.dataStore.data.map { it[PreferencesRepository.pressEnterToSendKey] != false }
        .stateIn(viewModelScope, SharingStarted.Eagerly, true)

    /**
     * A 404 counts as a finished load and raises notFoundEvent. A 403 fails and raises
     * forbiddenEvent. Anything else fails and passes the throwable on through errorEvent. It uses
     * setValue, so it must run on the main thread.
     */
    fun handleLoadError(th: Throwable) {
        if (th is ErrorResponse && th.code == 404) {
            loadState.value = LoadState.SUCCESS
            notFoundEvent.value = Unit
        } else if (th is ErrorResponse && th.code == 403) {
            loadState.value = LoadState.FAILED
            forbiddenEvent.value = Unit
        } else {
            loadState.value = LoadState.FAILED
            errorEvent.value = th
        }
    }

    /**
     * Returns the cached userDetail when present, otherwise fetches it. Because postValue applies
     * later, two calls close together can both fetch.
     */
    suspend fun fetchUserDetail(): UserDetail {
        return userDetail.value ?: run {
            accountRepository.getAccountInfo().toUserDetail().also {
                userDetail.postValue(it)
            }
        }
    }

    /**
     * Read only when a start event is turned into a progress event, so a tempo change affects
     * later start events.
     */
    var tempo = 1.0f

    /** Cheers tapped while [micMuted] holds them back; AudienceUpdateLoop sends them together. */
    @JvmField var retryCount = 0
    @JvmField var micMuted = false
    var lastProgress = -1
    /** Sends [gift] to the live [liveId]; the coins are charged by the server. */
    suspend fun sendGift(liveId: Int, gift: app.event.CachedSong) = app.audience.giftSentEventJob(this, liveId, gift)

    /** The job that loads the song of a sing match (one at a time). */
    var singMatchJob: kotlinx.coroutines.Job? = null

    init {
        // Launched in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch(block = AudienceUpdateLoop(this))
        // observeForever has no lifecycle owner, so every change to the input is logged, whether
        // or not a screen is showing.
        commentInput.observeForever {
            analyticsHelper.logCommentInput()
        }
    }

    val lyricsProgressTracker = NtpClock()

    val pendingMatch = MutableLiveData<jp.co.oblato.fenleno.data.entity.response.LyricsSong?>()
    val matchRequest = MutableLiveData<LiveMatchDetail?>()

    val playbackState = MutableLiveData(PlaybackState.BEFORE_PLAYING)

    val progressMillis = MutableLiveData(0)
    /**
     * Whole seconds by integer division, e.g. 2999 ms gives 2.
     */
    val progressSeconds = progressMillis.map { it / 1000 }

    fun onLiveEvent(event: LiveEvent) {
        when (event) {
            is AudienceLyricsStartEvent -> {
                playbackState.value = PlaybackState.PLAYING
                // A start event is replayed as a progress event carrying its start time, progress
                // and the current tempo.
                syncLyrics(
                    AudienceLyricsChangeProgressEvent(event.startAt, event.progress, tempo)
                )
            }
            is AudienceLyricsPauseEvent -> {
                // A pause with progress 0 keeps the last shown position.
                if (event.progress > 0) {
                    progressMillis.postValue(event.progress.toInt())
                }
                playbackState.value = PlaybackState.PAUSE
                // Stops the sync job so progress no longer advances while paused.
                lyricsSyncJob?.cancel()
            }
            is AudienceLyricsChangeProgressEvent -> {
                // A progress change that arrives before play or during a pause resumes playback;
                // postValue applies the change asynchronously.
                if (playbackState.value != PlaybackState.PLAYING) {
                    playbackState.postValue(PlaybackState.PLAYING)
                }
                syncLyrics(event)
            }
            is AudienceLyricsChangeTempoEvent -> {
                tempo = event.tempo
            }
        }
    }

    fun syncLyrics(progressEvent: AudienceLyricsChangeProgressEvent) {
        // At most one sync job runs; the previous one is cancelled so only the latest event drives
        // progress.
        lyricsSyncJob?.cancel()
        lyricsSyncJob = viewModelScope.launch { updateLyricsProgressJob(progressEvent, this@AudienceViewModel) }
    }

    fun cancelMatchRequest(currentStatus: MutableLiveData<LiveMatchDetail?>) {
        // Returns unless a status exists, a live is loaded and the status is still REQUESTED.
        val status = currentStatus.value ?: return
        val id = liveDetail.value?.id ?: return
        if (status.status != LiveMatchDetail.Status.REQUESTED.value) return
        // Changes the same object to REQUEST_CANCELING before launching, so repeated taps stop at
        // the REQUESTED check.
        status.status = LiveMatchDetail.Status.REQUEST_CANCELING.value
        currentStatus.postValue(status)
        viewModelScope.launch(
            LiveMatchRequestHandler(this, status, currentStatus)
        ) { cancelMatchCoroutine(id, status, currentStatus) }
    }

    fun joinMatch(liveId: Int, callback: AudienceEventHandler) {
        viewModelScope.launch(
            ViewModelExceptionHandler(this, 0)
        ) { fetchCredentialsCoroutine(liveId, callback) }
    }

    fun sendReaction(reactId: Int) {
        // No-op while no live is loaded.
        val id = liveDetail.value?.id ?: return
        viewModelScope.launch(
            ViewModelExceptionHandler(this, 2),
            block = PostCheerAction(this, id, reactId)
        )
    }

    fun sendComment() {
        val id = liveDetail.value?.id ?: return
        val text = commentInput.value ?: return
        // Null, empty or whitespace-only input sends nothing.
        if (text.isBlank()) return
        // Posted before the request is launched, so the UI reacts even if the post later fails.
        commentSentEvent.postValue(Unit)

        viewModelScope.launch(
            ViewModelExceptionHandler(this, 3),
            block = PostCommentAction(this, id)
        )
    }

    fun updateChatEnabled(isEnabled: Boolean) {
        // Unlike the other actions, this launches without checking that a live is loaded.
        viewModelScope.launch(
            CoroutineErrorHandler(19),
            block = JoinNotificationAction(this, isEnabled)
        )
    }
}
