/*
 * Runs the broadcaster side of a live singing session over an AudioMixer with two mic inputs, song
 * playbacks 4 and 3, background-music playback 113, speaker 5 and, after startRecording, recording
 * callback 6. onLiveEvent keeps the earliest scheduled StartPlaybackEvent in pendingStartEvent.
 * onFrameAvailable starts both song playbacks when the NTP clock nears that time, and
 * onPlaybackPositionChanged then steers their speed toward the shared clock and publishes position
 * and lyrics progress. The bgmPlaying flag tells the shared mixer callbacks whether they concern
 * background music or the song. Coroutines run in viewModelScope, and onCleared cancels the held
 * jobs and releases the mixer.
 */
package jp.co.oblato.fenleno.live.broadcaster;

import android.support.v4.media.ComposeHelpers;
import android.util.Log;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.text.StringsKt;

import kotlinx.coroutines.Job;

import app.live.broadcaster.SwitchLambda;
import app.live.broadcaster.SingExceptionHandler;
import app.live.broadcaster.LoadSongCoroutineKt;
import app.live.broadcaster.LyricsPollJob;
import app.live.broadcaster.UpdateLiveSongIdCoroutineKt;
import app.live.broadcaster.PlaybackState;
import app.live.broadcaster.BroadcasterExceptionHandler;
import app.live.broadcaster.FinishSingJobKt;
import app.live.broadcaster.LoadDataJobKt;
import app.live.broadcaster.SyncOffsetTaskKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.channels.ReceiveChannel;

import jp.co.oblato.fenleno.audiomixer.AudioMixer;
import jp.co.oblato.fenleno.data.entity.Event;
import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.data.entity.response.LyricsSong;
import jp.co.oblato.fenleno.live.event.AudienceLyricsChangeProgressEvent;
import jp.co.oblato.fenleno.live.event.ChangePlaybackPitchEvent;
import jp.co.oblato.fenleno.live.event.ChangePlaybackTempoEvent;
import jp.co.oblato.fenleno.live.event.LiveEvent;
import jp.co.oblato.fenleno.live.event.PausePlaybackEvent;
import jp.co.oblato.fenleno.live.event.StartPlaybackEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.coroutine.CoroutineLauncher;

import kotlin.ranges.RangesKt;

import app.iot.NtpClock;

import app.preferences.PreferencesRepository;

import app.venue.AudioConfig;

import app.di2.ExceptionLogger;

import kotlin.jvm.functions.Function1;

import app.repository.MovieRepository;
import app.repository.SongRepository;
import app.repository.SingSettingsRepository;
import app.repository.LiveRepository;

/**
 * 配信画面ViewModel
 */
@StabilityInferred(parameters = 0)
public final class BroadcasterViewModel extends ViewModel implements AudioMixer.PlaybackListener, AudioMixer.AudioFrameListener {
    /**
     * When true, setMicVolume applies only 60% of the requested volume to the mic inputs, e.g. 0.5
     * becomes 0.3.
     */
    public boolean micDucked;
    public Integer pendingSongId;
    /**
     * Channel behind the notice text; clearNotice and onCleared cancel it.
     */
    public ReceiveChannel noticeJob;
    public Job songJob;
    public Job recordingJob;
    /**
     * Receives every frame passed to onFrameAvailable, after any pending start has been handled;
     * while null, frames are not forwarded.
     */
    public Function1 frameListener;
    /**
     * Scheduled start shared by onLiveEvent, onFrameAvailable and onPlaybackPositionChanged: it
     * decides when playback starts and is the reference that drift is measured against, so
     * clearing it also stops the speed correction.
     */
    public StartPlaybackEvent pendingStartEvent;
    /**
     * Required by loadSong and loadData; while null, neither starts any work.
     */
    public Integer liveId;
    public Integer songId;
    /**
     * NTP time in ms of the last lyrics progress event; because it starts at 0, the first song
     * position callback sends one.
     */
    public long lastProgressSentAt;
    /**
     * Chooses what the shared mixer callbacks mean: while true, completion marks bgmCompleted and
     * position changes are only logged; while false, completion finishes the song and position
     * changes drive sync and progress.
     */
    public boolean bgmPlaying;
    /**
     * resumeBgm does nothing while this is null or blank.
     */
    public String bgmPath;
    public final LiveRepository liveRepository;
    public final SongRepository songRepository;
    public final MovieRepository movieRepository;
    public final SingSettingsRepository singSettingsRepository;
    public final PreferencesRepository dataStore;
    public final String tag;

    public final MutableLiveData live;
    public final MutableLiveData loadState;
    public final MutableLiveData dataLoadState;
    public final MutableLiveData singing;
    public final MutableLiveData bgmCompleted;
    public final MutableLiveData songSelectable;
    public final MutableLiveData songDetail;
    public final MutableLiveData prepared;
    public final MutableLiveData countDown;
    public final MutableLiveData currentSong;
    public final MutableLiveData recording;
    public final MutableLiveData controlsVisible;
    public final MutableLiveData menuOpen;
    public final MutableLiveData repeat;
    public final MutableLiveData playbackState;
    public final MutableLiveData playbackPosition;
    /**
     * Recomputed from playbackPosition whenever that value changes.
     */
    public final LiveData positionLabel;
    public final MutableLiveData playbackDuration;
    public final MutableLiveData noticeText;
    public final MutableLiveData onAir;

    public final Event lyricsProgressEvent;
    public final Event sendEvent;
    public final Event pitchEvent;
    public final Event tempoEvent;
    public final Event finishEvent;
    public final Event closeEvent;
    public final Event reloadEvent;
    public final Event playbackStartEvent;
    public final Event playbackPauseEvent;
    public final Event songChangeEvent;
    public final Event errorEvent;
    /** A movie picked for the live, downloaded and split (EventCollector 3): Pair(PlaybackMovie, MergeSuccess). */
    public final Event resumeEvent = new Event();

    public float playbackVolume;
    public final AudioMixer audioMixer;
    public final NtpClock ntpClock;
    public Job pollJob;
    /** The BGM download (CollectSongLyricsJob), cancelled once its file is ready. */
    public Job downloadJob;

    /**
     * Tempo requested for the song; both song playbacks run at tempo times syncSpeed.
     */
    public float tempo;
    public float micVolume;
    public boolean micEnabled;
    public float guideVolume;
    public boolean guideEnabled;
    public boolean recordMusic;
    /**
     * Drift correction factor set by onPlaybackPositionChanged, kept within 0.5 to 2 and equal to
     * 1 when playback is on time; each start resets it to 1.
     */
    public float syncSpeed;

    // The screen, its layouts and its jobs read these values under the names below; each is the
    // same LiveData as the field named beside it in the constructor.
    public final MutableLiveData<PlaybackState> playbackStatus;
    public final MutableLiveData<Integer> positionSeconds;
    public final MutableLiveData<LiveEvent> playEvent;
    public final MutableLiveData<LiveEvent> lyricsChangedEvent;
    public final MutableLiveData<Boolean> isPaused;
    public final MutableLiveData<Boolean> isAudienceReady;
    public final MutableLiveData<LoadState> lyricsLoadState;
    public final MutableLiveData<Boolean> isPlaying;
    public final MutableLiveData<Boolean> isBusy;
    public final MutableLiveData<Boolean> isLoadingLyrics;
    public final MutableLiveData<Boolean> isPlaybackActive;
    public final MutableLiveData<Long> detailLoadState;
    /** Whether the play button shows: hidden while the song plays (see BroadcasterCallback 3). */
    public final MutableLiveData<Boolean> isPlayButtonVisible = new MutableLiveData<>(Boolean.TRUE);
    /** Set once the live's match is over (BroadcasterCallback 2), cleared with the song: while set, a playing movie ducks the remote audio. */
    public final MutableLiveData<Boolean> isMuted = new MutableLiveData<>(Boolean.FALSE);
    // Whether background music can be turned on (false when the account has no BGM songs).
    public final MutableLiveData<Boolean> isBgmEnabled = new MutableLiveData<>(Boolean.TRUE);

    /**
     * Playbacks 4 and 113 report completion and position to this object, while 3 reports to no
     * listener. Speaker 5 mixes input 1 with the three playbacks; input 2 is left out of that mix
     * and appears only in the recording callback's input list in startRecording.
     */
    public BroadcasterViewModel(LiveRepository liveRepository, SongRepository songRepository, MovieRepository movieRepository, SingSettingsRepository singSettingsRepository, PreferencesRepository preferencesRepository) {
        super();
        Intrinsics.checkNotNullParameter(preferencesRepository, "dataStore");
        this.liveRepository = liveRepository;
        this.songRepository = songRepository;
        this.movieRepository = movieRepository;
        this.singSettingsRepository = singSettingsRepository;
        this.dataStore = preferencesRepository;
        this.tag = "BroadcasterViewModel";
        this.live = new MutableLiveData();
        this.loadState = new MutableLiveData();
        this.dataLoadState = new MutableLiveData();
        this.singing = new MutableLiveData();
        this.bgmCompleted = new MutableLiveData(Boolean.FALSE);
        this.songSelectable = new MutableLiveData(Boolean.TRUE);
        this.songDetail = new MutableLiveData();
        this.prepared = new MutableLiveData(Boolean.FALSE);
        this.countDown = new MutableLiveData(0);
        this.currentSong = new MutableLiveData();
        this.recording = new MutableLiveData(Boolean.FALSE);
        this.controlsVisible = new MutableLiveData(Boolean.TRUE);
        this.menuOpen = new MutableLiveData(Boolean.FALSE);
        this.repeat = new MutableLiveData(Boolean.FALSE);
        this.playbackState = new MutableLiveData(PlaybackState.BEFORE_PLAYING);
        this.playbackPosition = new MutableLiveData(0);
        this.positionLabel = Transformations.map(this.playbackPosition, new SwitchLambda(this, 0));
        this.playbackDuration = new MutableLiveData(1);
        this.noticeText = new MutableLiveData();
        this.onAir = new MutableLiveData(Boolean.FALSE);
        this.lyricsProgressEvent = new Event();
        this.sendEvent = new Event();
        this.pitchEvent = new Event();
        this.tempoEvent = new Event();
        this.finishEvent = new Event();
        this.closeEvent = new Event();
        this.reloadEvent = new Event();
        this.playbackStartEvent = new Event();
        this.playbackPauseEvent = new Event();
        this.songChangeEvent = new Event();
        this.errorEvent = new Event();
        this.playbackVolume = 1.0f;
        AudioMixer audioMixer = new AudioMixer(AudioConfig.sampleRate, AudioConfig.frameSize);
        audioMixer.initMic(1);
        audioMixer.initMic(2);
        audioMixer.initPlayback(4, this);
        audioMixer.initPlayback(113, this);
        audioMixer.initPlayback(3, null);
        audioMixer.initSpeaker(5, new int[]{1, 3, 4, 113});
        this.audioMixer = audioMixer;
        this.ntpClock = new NtpClock();
        Job previousPollJob = this.pollJob;
        if (previousPollJob != null) {
            previousPollJob.cancel(null);
        }
        // The lyrics poll is cancelled in onCleared.
        this.pollJob = CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, (scope, continuation) -> new LyricsPollJob(this).run((Continuation) continuation), 3);
        this.tempo = 1.0f;
        this.micVolume = 1.0f;
        this.micEnabled = true;
        this.guideVolume = 1.0f;
        this.guideEnabled = true;
        this.recordMusic = true;
        this.syncSpeed = 1.0f;
        this.playbackStatus = this.playbackState;
        this.positionSeconds = this.playbackPosition;
        this.playEvent = this.sendEvent;
        this.lyricsChangedEvent = this.lyricsProgressEvent;
        // Because isPaused is songSelectable, loadSong setting it to false and onSingError setting
        // it to true are what observers of isPaused see.
        this.isPaused = this.songSelectable;
        this.isAudienceReady = this.menuOpen;
        this.lyricsLoadState = this.dataLoadState;
        this.isPlaying = this.singing;
        this.isBusy = this.recording;
        this.isLoadingLyrics = this.onAir;
        this.isPlaybackActive = this.controlsVisible;
        this.detailLoadState = this.live;
    }

    /**
     * Static helper that stops the song job and rewinds the screen state. The duration is read
     * back from playback 4, the position goes to 0 and the state goes to PAUSE, not the
     * BEFORE_PLAYING that stopSinging uses. It calls setValue, so it must run on the main thread.
     */
    public static final void resetPlayback(BroadcasterViewModel broadcasterViewModel) {
        Job job = broadcasterViewModel.songJob;
        if (job != null) {
            job.cancel(null);
        }
        broadcasterViewModel.playbackDuration.setValue(broadcasterViewModel.audioMixer.getPlaybackDurationMillis(4));
        broadcasterViewModel.playbackPosition.setValue(0);
        broadcasterViewModel.singing.setValue(Boolean.FALSE);
        broadcasterViewModel.playbackState.setValue(PlaybackState.PAUSE);
        broadcasterViewModel.controlsVisible.setValue(Boolean.TRUE);
        broadcasterViewModel.countDown.setValue(0);
    }

    /**
     * Does nothing unless both liveId and songId are set. Otherwise it launches the update,
     * passing started through and using an ExceptionLogger as the handler.
     */
    public static final void updateLiveSongId(BroadcasterViewModel broadcasterViewModel, boolean started) {
        if (broadcasterViewModel.liveId != null && broadcasterViewModel.songId != null) {
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(broadcasterViewModel), new ExceptionLogger(24), null, (scope, continuation) -> UpdateLiveSongIdCoroutineKt.updateLiveSongId(broadcasterViewModel, started, (Continuation) continuation), 2);
        }
    }

    /**
     * Resumes playback 113 and sets bgmPlaying, which switches the mixer callbacks to their BGM
     * meaning. Passing force resumes again even when the flag already says playing. A null or
     * blank bgmPath makes the call a no-op.
     */
    public final void resumeBgm(boolean force) {
        if (this.bgmPlaying && !force) {
            return;
        }
        String str = this.bgmPath;
        if (str == null || StringsKt.isBlank(str)) {
            return;
        }
        Log.d(this.tag, "resume bgm");
        this.audioMixer.resumePlayback(113);
        this.bgmPlaying = true;
        this.bgmCompleted.postValue(Boolean.FALSE);
    }

    /**
     * Disabling sets input 1 to 0 while input 2 keeps its level. Enabling applies micVolume
     * exactly as stored, without the 0.6 factor that setMicVolume uses when micDucked is set.
     */
    public final void setMicEnabled(boolean micEnabled) {
        this.micEnabled = micEnabled;
        float volume = micEnabled ? this.micVolume : 0.0f;
        this.audioMixer.setVolume(1, volume);
    }

    /**
     * Stores the requested volume before any ducking, so setMicEnabled can restore the undamped
     * value.
     */
    public final void setMicVolume(float micVolume) {
        this.micVolume = micVolume;
        if (this.micDucked) {
            micVolume *= 0.6f;
        }
        // Input 1 is only updated while the mic is enabled, so a disabled mic stays at 0; input 2
        // is always updated.
        boolean enabled = this.micEnabled;
        if (enabled) {
            audioMixer.setVolume(1, micVolume);
        }
        audioMixer.setVolume(2, micVolume);
    }

    /**
     * Needs liveId; with none it returns without touching any state. Any running song job is
     * cancelled first, so only the newest load fills in song state. Song selection stays off until
     * something sets songSelectable back, as onSingError does.
     */
    public final void loadSong(int songId, boolean autoStart) {
        Integer num = this.liveId;
        if (num != null) {
            int intValue = num;
            this.songId = songId;
            this.songSelectable.setValue(Boolean.FALSE);
            Job job = this.songJob;
            if (job != null) {
                job.cancel(null);
            }
            this.songJob = CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), new SingExceptionHandler(this, songId, 0), null,
                    (scope, continuation) -> LoadSongCoroutineKt.loadSong(this, songId, autoStart, intValue, (Continuation) continuation), 2);
        }
    }

    /**
     * Blanks the notice text before cancelling the channel that feeds it.
     */
    public final void clearNotice() {
        this.noticeText.postValue("");
        ReceiveChannel job = this.noticeJob;
        if (job != null) {
            job.cancel(null);
        }
    }

    /**
     * Handles remote playback commands; each branch returns after handling its own event type, and
     * other event types are ignored.
     */
    public final void onLiveEvent(LiveEvent liveEvent) {
        boolean isStartEvent = liveEvent instanceof StartPlaybackEvent;
        if (isStartEvent) {
            // Start events that arrive while no song is loaded are dropped.
            if (currentSong.getValue() != null) {
                StartPlaybackEvent startPlaybackEvent = this.pendingStartEvent;
                // Keeps the earliest start: with a pending startAt of 1000, an event at 900
                // replaces it and one at 1100 is dropped.
                if (startPlaybackEvent == null || startPlaybackEvent.getStartAt() > ((StartPlaybackEvent) liveEvent).getStartAt()) {
                    this.pendingStartEvent = (StartPlaybackEvent) liveEvent;
                    return;
                }
                return;
            }
            return;
        }
        boolean isPauseEvent = liveEvent instanceof PausePlaybackEvent;
        if (isPauseEvent) {
            if (currentSong.getValue() != null) {
                MutableLiveData mutableLiveData = this.playbackState;
                PlaybackState playbackState = PlaybackState.PLAYING;
                // A playing song sends playbackPauseEvent and pauses both playbacks with true. A
                // song still counting down pauses them with false and sends no event. Any other
                // state only receives the PAUSE value.
                if (mutableLiveData.getValue() == playbackState) {
                    this.playbackPauseEvent.postValue(Unit.INSTANCE);
                    audioMixer.pausePlayback(4, true);
                    audioMixer.pausePlayback(3, true);
                } else {
                    if (mutableLiveData.getValue() == PlaybackState.COUNT_DOWN) {
                        audioMixer.pausePlayback(4, false);
                        audioMixer.pausePlayback(3, false);
                    }
                }
                mutableLiveData.postValue(PlaybackState.PAUSE);
            }
            // Cleared even when no song is loaded, so a pause always cancels a scheduled start
            // and, with it, the drift correction.
            this.pendingStartEvent = null;
            return;
        }
        if (liveEvent instanceof ChangePlaybackPitchEvent) {
            // setValue here needs the main thread, unlike the postValue used in the pause branch.
            this.pitchEvent.setValue(((ChangePlaybackPitchEvent) liveEvent).getPitch());
            return;
        }
        if (liveEvent instanceof ChangePlaybackTempoEvent) {
            ChangePlaybackTempoEvent changePlaybackTempoEvent = (ChangePlaybackTempoEvent) liveEvent;
            // A tempo change can carry a new start time. It is written into the pending
            // StartPlaybackEvent object itself, so onFrameAvailable and the drift check both use
            // the moved time. The tempo field is not changed here; only tempoEvent receives the
            // value.
            if (changePlaybackTempoEvent.getStartAt() != null) {
                StartPlaybackEvent startPlaybackEvent2 = this.pendingStartEvent;
                if (startPlaybackEvent2 != null) {
                    startPlaybackEvent2.setStartAt(changePlaybackTempoEvent.getStartAt());
                }
            }
            this.tempoEvent.setValue(changePlaybackTempoEvent.getTempo());
        }
    }

    /**
     * Unlike resetPlayback, this uses postValue throughout and returns the state to
     * BEFORE_PLAYING; the duration and controls visibility are left as they are.
     */
    public final void stopSinging() {
        Job job = this.songJob;
        if (job != null) {
            job.cancel(null);
        }
        this.singing.postValue(Boolean.FALSE);
        this.countDown.postValue(0);
        this.recording.postValue(Boolean.FALSE);
        this.playbackState.postValue(PlaybackState.BEFORE_PLAYING);
    }

    /**
     * While loadState is not SUCCESS, dataLoadState is marked SUCCESS at once and nothing loads.
     * Otherwise a load starts only when dataLoadState is neither LOADING nor SUCCESS, so calls
     * after a finished load do nothing.
     */
    public final void loadData() {
        Object value = this.loadState.getValue();
        LoadState success = LoadState.SUCCESS;
        if (value != success) {
            dataLoadState.postValue(success);
            return;
        }
        LoadState loading = LoadState.LOADING;
        if (dataLoadState.getValue() != loading && dataLoadState.getValue() != success) {
            dataLoadState.postValue(loading);
            // With no liveId, the state stays LOADING and no job is launched; with one, the mixer
            // is released before the load job starts.
            Integer num = this.liveId;
            if (num != null) {
                int intValue = num;
                this.audioMixer.release();
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), new BroadcasterExceptionHandler(this, 1), null, (scope, continuation) -> LoadDataJobKt.LoadDataJob(this, intValue, (Continuation) continuation), 2);
            }
        }
    }

    /**
     * Also called from onPlaybackCompleted when the playback that finished is not BGM.
     */
    public final void finishSing() {
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), new BroadcasterExceptionHandler(this, 2), null, (scope, continuation) -> FinishSingJobKt.FinishSingJob(this, (Continuation) continuation), 2);
    }

    /**
     * Stops everything the view model holds before the base class clears: the notice channel, the
     * song, recording and poll jobs, the mixer, and the temp_live file in the song repository.
     */
    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        ReceiveChannel cancellableJob = this.noticeJob;
        if (cancellableJob != null) {
            cancellableJob.cancel(null);
        }
        Job job = this.songJob;
        if (job != null) {
            job.cancel(null);
        }
        Job job2 = this.recordingJob;
        if (job2 != null) {
            job2.cancel(null);
        }
        this.audioMixer.release();
        this.songRepository.deleteFile("temp_live");
        Job job3 = this.pollJob;
        if (job3 != null) {
            job3.cancel(null);
        }
        super.onCleared();
    }

    /**
     * Called for each mixer frame, and it doubles as the clock tick that fires a pending start.
     * With startAt 10000, a frame at NTP time 9881 already starts playback because 9880 < 9881, so
     * playback can begin up to 120 ms early. Both song playbacks are set to the tempo, moved to
     * the event's progress and resumed together.
     */
    @Override // jp.co.oblato.fenleno.audiomixer.AudioMixer.AudioFrameListener
    public final void onFrameAvailable(short[] data) {
        Intrinsics.checkNotNullParameter(data, "data");
        StartPlaybackEvent startPlaybackEvent = this.pendingStartEvent;
        if (startPlaybackEvent != null) {
            PlaybackState playing = PlaybackState.PLAYING;
            // start the pending playback once its scheduled time has come
            if (playbackState.getValue() != playing && this.currentSong.getValue() != null && startPlaybackEvent.getStartAt() - 120 < this.ntpClock.currentTimeMillis()) {
                // The pending start is dropped only when repeat is exactly FALSE. With repeat true
                // or null it stays, so it remains the sync reference and can fire again once the
                // state leaves PLAYING.
                if (Intrinsics.areEqual(this.repeat.getValue(), Boolean.FALSE)) {
                    this.pendingStartEvent = null;
                }
                this.syncSpeed = 1.0f;
                audioMixer.setPlaybackSpeed(4, this.tempo * 1.0f);
                audioMixer.setPlaybackSpeed(3, this.tempo * this.syncSpeed);
                audioMixer.setPlaybackPosition(4, startPlaybackEvent.getProgress());
                audioMixer.setPlaybackPosition(3, startPlaybackEvent.getProgress());
                audioMixer.resumePlayback(4);
                audioMixer.resumePlayback(3);
                playbackState.postValue(playing);
                this.controlsVisible.postValue(Boolean.TRUE);
                this.playbackStartEvent.postValue(Unit.INSTANCE);
            }
        }
        // The frame is forwarded whether or not a start happened.
        Function1 function1 = this.frameListener;
        if (function1 != null) {
            function1.invoke(data);
        }
    }

    /**
     * Playbacks 4 and 113 both report here, so bgmPlaying alone decides whether this marks BGM
     * finished or finishes the song.
     */
    @Override // jp.co.oblato.fenleno.audiomixer.AudioMixer.PlaybackListener
    public final void onPlaybackCompleted() {
        if (this.bgmPlaying) {
            this.bgmCompleted.postValue(Boolean.TRUE);
        } else {
            finishSing();
        }
    }

    @Override // jp.co.oblato.fenleno.audiomixer.AudioMixer.PlaybackListener
    public final void onPlaybackPositionChanged(long positionMs) {
        // In BGM mode the position is only logged: 125000 ms logs as bgm: 2 minute 5 second.
        if (this.bgmPlaying) {
            long minutes = positionMs / 60000;
            long seconds = positionMs % 60000 / 1000;
            String str = ComposeHelpers.appendLongString(new StringBuilder("bgm: ").append(minutes).append(" minute "), seconds, " second");
            Log.d(this.tag, str);
            return;
        }
        StartPlaybackEvent startPlaybackEvent = this.pendingStartEvent;
        if (startPlaybackEvent != null) {
            // adjust the speed so that playback follows the shared clock
            float f = positionMs - ((ntpClock.currentTimeMillis() - startPlaybackEvent.getStartAt()) * this.tempo + startPlaybackEvent.getProgress());
            // f is the actual position minus the expected one, where expected is the elapsed NTP
            // time times the tempo plus the event's progress. Within ±5 ms the speed stays 1;
            // otherwise it is 1 - f/1000, clamped to 0.5..2. With tempo 1, progress 0 and 2000 ms
            // elapsed, a position of 2100 gives f = 100 and speed 0.9, and 1800 gives f = -200 and
            // speed 1.2.
            this.syncSpeed = (f < -5.0f || 5.0f < f) ? RangesKt.coerceIn(1.0f - (f / 1000.0f), 0.5f, 2.0f) : 1.0f;
            audioMixer.setPlaybackSpeed(4, this.tempo * this.syncSpeed);
            audioMixer.setPlaybackSpeed(3, this.tempo * this.syncSpeed);
        }
        int position = (int) positionMs;
        // Reports 120 ms less than the mixer position, but only above 120, so the value never goes
        // negative: 5000 becomes 4880 and 100 stays 100.
        if (positionMs > 120L) {
            position -= 120;
        }
        this.playbackPosition.postValue(position);
        // Lyrics progress goes out at most once per 3000 ms of NTP time and carries that time, the
        // adjusted position and the tempo.
        if (ntpClock.currentTimeMillis() - this.lastProgressSentAt > 3000L) {
            this.lyricsProgressEvent.postValue(new AudienceLyricsChangeProgressEvent(ntpClock.currentTimeMillis(), position, this.tempo));
            this.lastProgressSentAt = ntpClock.currentTimeMillis();
        }
    }

    /**
     * Input 2, playback 113 and, when recordMusic is set at call time, song playback 4 feed
     * recording callback 6, with this object as its listener. Input 1 and playback 3 are not in
     * that list. The offset sync job is launched afterwards.
     */
    public final void startRecording() {
        int[] iArr = this.recordMusic ? new int[]{2, 4, 113} : new int[]{2, 113};
        this.audioMixer.initCallback(6, iArr, this);
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), new BroadcasterExceptionHandler(this, 3), null, (scope, continuation) -> SyncOffsetTaskKt.syncOffset(this, (Continuation) continuation), 2);
    }

    /**
     * Returns the screen to song selection. State is reset with setValue, so this must run on the
     * main thread. errorEvent fires only for a non-null Throwable, so passing null resets without
     * reporting an error.
     */
    public final void onSingError(Throwable th) {
        this.songSelectable.setValue(Boolean.TRUE);
        Job job = this.songJob;
        if (job != null) {
            job.cancel(null);
        }
        this.singing.setValue(Boolean.FALSE);
        this.recording.setValue(Boolean.FALSE);
        this.controlsVisible.setValue(Boolean.TRUE);
        if (th != null) {
            this.errorEvent.setValue(th);
        }
        this.pendingSongId = null;
        this.currentSong.setValue(null);
        this.onAir.setValue(Boolean.FALSE);
        this.countDown.setValue(0);
    }

    /**
     * Only acts while bgmPlaying; clearing the flag sends later mixer callbacks back to song
     * handling.
     */
    public final void pauseBgm() {
        if (this.bgmPlaying) {
            Log.d(this.tag, "pause bgm");
            this.audioMixer.pausePlayback(113, true);
            this.bgmPlaying = false;
        }
    }

    public final MutableLiveData getNoticeText() {
        return noticeText;
    }

    public final MutableLiveData getCountDown() {
        return countDown;
    }

    public final MutableLiveData getSinging() {
        return singing;
    }

    public final MutableLiveData getDataLoadState() {
        return dataLoadState;
    }

    public final MutableLiveData getCurrentSong() {
        return currentSong;
    }

    public final MutableLiveData getControlsVisible() {
        return controlsVisible;
    }

    public final MutableLiveData getRecording() {
        return recording;
    }

    public final MutableLiveData getPlaybackDuration() {
        return playbackDuration;
    }

    public final MutableLiveData getPlaybackPosition() {
        return playbackPosition;
    }

    public final MutableLiveData getPlaybackState() {
        return playbackState;
    }

    public final MutableLiveData getMenuOpen() {
        return menuOpen;
    }

    public final MutableLiveData getOnAir() {
        return onAir;
    }

    public final LiveData getPositionLabel() {
        return positionLabel;
    }

    public final MutableLiveData getLoadState() {
        return loadState;
    }

    /**
     * Same as onSingError, including the reset without an error report when given null.
     */
    public final void showError(Throwable error) {
        onSingError(error);
    }

    public final void handleEvent(LiveEvent liveEvent) {
        onLiveEvent(liveEvent);
    }

    /** Ends the live: loadData sends the finish and then marks lyricsLoadState SUCCESS. */
    public final void reloadLyrics() {
        loadData();
    }

    /** Echo-back: input 1 is the only one mixed into the speaker. */
    public final void setBgmAudible(boolean audible) {
        setMicEnabled(audible);
    }

    /**
     * Replacing the job does not cancel the old one. The new job is the one that loadSong,
     * stopSinging, resetPlayback, onSingError and onCleared cancel.
     */
    public final Job getSeekJob() {
        return songJob;
    }

    public final void setSeekJob(Job job) {
        this.songJob = job;
    }

    /**
     * onSingError clears this to null.
     */
    public final Integer getSingId() {
        return pendingSongId;
    }

    public final void setSingId(Integer singId) {
        this.pendingSongId = singId;
    }

    public final float getPlaybackSpeed() {
        return tempo;
    }

    /**
     * Only stores the tempo. The mixer picks it up at the next start in onFrameAvailable or at the
     * next drift correction while a start is pending.
     */
    public final void setPlaybackSpeed(float speed) {
        this.tempo = speed;
    }

    /**
     * The same currentSong LiveData, so it holds the loaded song, or null after onSingError.
     */
    public final MutableLiveData<LyricsSong> getIsStarted() {
        return currentSong;
    }

    public final MutableLiveData<Integer> getStopEvent() {
        return songChangeEvent;
    }

    public final MutableLiveData<Integer> getSeekEvent() {
        return reloadEvent;
    }

    public final MutableLiveData<Boolean> getIsBgmFinished() {
        return closeEvent;
    }

    public final MutableLiveData getPausedEvent() {
        return playbackPauseEvent;
    }

    public final MutableLiveData getStartedEvent() {
        return playbackStartEvent;
    }

    public final MutableLiveData getFinishedEvent() {
        return finishEvent;
    }

    /**
     * Same object as getCountDown, just as getNotice returns the same object as getNoticeText.
     */
    public final MutableLiveData getCounter() {
        return countDown;
    }

    public final MutableLiveData getNotice() {
        return noticeText;
    }
}
