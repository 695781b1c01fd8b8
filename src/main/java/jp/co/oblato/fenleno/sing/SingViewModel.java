/*
 * Holds the singing screen's state as LiveData and events, and drives an audio mixer, reached
 * through audioMixerListener, for the playback, guide and microphone channels and for recording.
 * Loading, saving and post-clear work run as coroutine jobs, with SingExceptionHandler or
 * ErrorHandler catching failures, while mixer calls run directly on the calling thread. The mixer
 * is shared state that may be absent: until audioMixerListener is set, the monitoring and guide
 * calls only store their flags. songState must reach Success before updateGuideDuration prepares
 * the channels. stopRecording either signals the encoder held by recordingHandle or falls back to
 * saveRecording, and then resets recordingState.
 */
package jp.co.oblato.fenleno.sing;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import app.coroutine.CoroutineLauncher;

import movie.ui.ErrorHandler;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.audiomixer.AudioMixer;
import jp.co.oblato.fenleno.data.entity.Event;
import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.data.entity.response.LyricsSong;
import jp.co.oblato.fenleno.data.entity.response.Song;

import kotlin.Unit;

import app.ui.AndroidExtensionsKt;
import app.ui.AnalyticsTracker;

import app.event.CachedMovie;

import app.preferences.PreferencesRepository;

import app.sing.SingActions;
import app.sing.SingAudioMixerListener;
import app.sing.PlaybackState;
import app.sing.RecordingState;
import app.sing.SingExceptionHandler;
import app.sing.LoadLyricsJob;
import app.sing.PrepareTrackJob;
import app.sing.SingPendingSongSetter;

import app.repository.AccountRepository;
import app.repository.MovieRepository;
import app.repository.SongRepository;
import app.repository.Downloading2;
import app.repository.Success;
import app.repository.DownloadState2;

import app.live.broadcaster.SwitchLambda;

import app.userlist.DelegatingObserver;

import search.artist.ui.SearchLambdaSwitch;

import encoder.AudioEncoder;
import encoder.RecordingHandle;
import encoder.Recording;

public final class SingViewModel extends ViewModel implements SingActions {
    public final CoroutineScope applicationScope;
    public final AnalyticsTracker analyticsHelper;
    public final PreferencesRepository dataStore;
    public final SongRepository songRepository;
    public final MovieRepository movieRepository;
    public final AccountRepository accountRepository;
    public final MutableLiveData loadState;
    public Song song;
    public Recording recording;
    public final MutableLiveData songState;
    public final MutableLiveData songTitle;
    public final MutableLiveData playbackState;
    public final MutableLiveData recordingState;
    public final LiveData recordingStateLive;
    public final MutableLiveData isPlayingLive;
    public final MutableLiveData isMutedLive;
    public final MutableLiveData isGuideEnabledLive;
    public final MutableLiveData countdownLive;
    public final MutableLiveData guideDurationLive;
    public final MutableLiveData latencyLive;
    public final MutableLiveData recordingTimeLive;
    public final MutableLiveData statusMessageLive;
    public final Event loadSuccessEvent;
    public final Event loadFailureEvent;
    public final Event recordingStartedEvent;
    public final Event recordingStoppedEvent;
    public final LiveData recordingStateMapped;
    public final Event saveCompletedEvent;
    public final Event saveFailedEvent;
    public final Event guideMutedEvent;
    public final Event playbackStartedEvent;
    public final Event playbackStoppedEvent;
    public final Event countdownFinishedEvent;
    public final Event navigateToPreviewEvent;
    public final Event showErrorEvent;
    /** The last load failure, set by SingExceptionHandler before loadState turns FAILED. */
    public final MutableLiveData error = new MutableLiveData();
    public final Event dismissEvent;
    /**
     * Null until a mixer is attached. Every method that touches the mixer checks this field first;
     * otherwise it only updates its own fields or LiveData.
     */
    public SingAudioMixerListener audioMixerListener;
    public boolean hasGuide;
    public float guideVolume;
    public boolean guideEnabled;
    public float playbackSpeed;
    /**
     * Cleared by updateGuideDuration only once songState holds a Success, so it stays set while
     * any other state is current.
     */
    public boolean guideDurationPending;
    public CachedMovie settings;
    public CachedMovie saveSettings;
    public Job loadJob;
    public Job cleanupJob;
    public int keyShift;
    public RecordingHandle recordingHandle;
    public int recordingDelay;
    public final MutableLiveData<LyricsSong> lyricsSong = new MutableLiveData<>();
    public final MutableLiveData<String> photoUrl = new MutableLiveData<>("");
    public final MutableLiveData<Float> floatStateLive = new MutableLiveData<>();
    public final MutableLiveData<Float> pendingFloatLive = new MutableLiveData<>();
    public final MutableLiveData<Integer> integerStateLive = new MutableLiveData<>();
    public final MutableLiveData<Integer> pendingIntegerLive = new MutableLiveData<>();
    public final MutableLiveData<Unit> dataResetDone = new MutableLiveData<>();
    public final MutableLiveData<Boolean> processing = new MutableLiveData<>(false);
    /** Finishing is allowed once more than five seconds have been recorded. */
    public final MutableLiveData<Boolean> isFinishEnabled = new MutableLiveData<>(false);
    /** The saved take, handed on once: the screen reads it as saveCompletedEvent (the same event). */
    public final MutableLiveData<CachedMovie> songEvent;
    public volatile CachedMovie pendingSong;
    public boolean playbackCompleted;
    /** Whether the take ran to the song's end (the mixer reported the playback complete). */
    public boolean isFullSing() {
        return playbackCompleted;
    }
    /** The voice is heard in the headphones (channel 1) only while monitoring with the mic on. */
    public boolean isMonitoring;
    public boolean isMicEnabled = true;
    public float micVolume = 1.0f;

    public SingViewModel(CoroutineScope applicationScope, AnalyticsTracker analyticsTracker,
                         PreferencesRepository preferencesRepository, SongRepository songRepository,
                         MovieRepository movieRepository, AccountRepository accountRepository) {
        super();
        Intrinsics.checkNotNullParameter(applicationScope, "applicationScope");
        Intrinsics.checkNotNullParameter(analyticsTracker, "analyticsHelper");
        Intrinsics.checkNotNullParameter(preferencesRepository, "dataStore");
        Intrinsics.checkNotNullParameter(accountRepository, "accountRepository");

        this.applicationScope = applicationScope;
        this.analyticsHelper = analyticsTracker;
        this.dataStore = preferencesRepository;
        this.songRepository = songRepository;
        this.movieRepository = movieRepository;
        this.accountRepository = accountRepository;

        // loadState starts as SUCCESS rather than LOADING so the first loadSong call passes its
        // guard. songState starts as Downloading2(0), which keeps updateGuideDuration from acting
        // until a Success arrives.
        this.loadState = new MutableLiveData(LoadState.SUCCESS);
        this.songState = new MutableLiveData(new app.repository.Downloading2(0));
        this.songTitle = new MutableLiveData("");
        this.playbackState = new MutableLiveData(PlaybackState.BEFORE_PLAYING);
        this.recordingState = new MutableLiveData(RecordingState.BEFORE_RECORDING);
        this.recordingStateLive = Transformations.map(this.recordingState, SearchLambdaSwitch.Variant16);
        this.isPlayingLive = new MutableLiveData(false);
        this.isMutedLive = new MutableLiveData(true);
        this.isGuideEnabledLive = new MutableLiveData(true);
        this.countdownLive = new MutableLiveData(0);
        this.guideDurationLive = new MutableLiveData(1);
        this.latencyLive = new MutableLiveData();
        this.recordingTimeLive = new MutableLiveData(AndroidExtensionsKt.formatDuration(0));
        this.statusMessageLive = new MutableLiveData("");
        this.loadSuccessEvent = new Event();
        this.loadFailureEvent = new Event();
        this.recordingStartedEvent = new Event();
        this.recordingStoppedEvent = new Event();
        this.recordingStateMapped = Transformations.map(this.recordingState, SearchLambdaSwitch.Variant15);
        this.saveCompletedEvent = new Event();
        this.songEvent = saveCompletedEvent;
        this.saveFailedEvent = new Event();
        this.guideMutedEvent = new Event();
        this.playbackStartedEvent = new Event();
        this.playbackStoppedEvent = new Event();
        this.countdownFinishedEvent = new Event();
        this.navigateToPreviewEvent = new Event();
        this.showErrorEvent = new Event();
        this.dismissEvent = new Event();
        guideVolume = 1.0f;
        guideEnabled = true;
        playbackSpeed = 1.0f;
        // observeForever takes no lifecycle owner, so this observer receives every playbackState
        // change while it is registered, whether or not a screen is showing.
        playbackState.observeForever(new DelegatingObserver(new app.live.broadcaster.SwitchLambda(this, 23)));
    }

    public final boolean isRecordingInProgress() {
        SingAudioMixerListener listener = audioMixerListener;
        // Returns false before a mixer is attached and while the mixer reports 0 ms, so
        // stopRecording treats a take with no recorded time as nothing to stop.
        return listener != null && listener.mixer.getRecordingTimeMillis() > 0;
    }

    public final void loadSong() {
        // LOADING is set synchronously before the launch, so a second call made while the first
        // load is still running returns here instead of starting a parallel job.
        if (loadState.getValue() == LoadState.LOADING) {
            return;
        }
        loadState.setValue(LoadState.LOADING);
        // Runs on viewModelScope, so the job is cancelled together with the view model; failures
        // go to the SingExceptionHandler built with 0.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this),
                new SingExceptionHandler(this, 0), null,
                new LoadLyricsJob(this, null), 2);
    }

    public final void updateGuideDuration() {
        DownloadState2 state = (DownloadState2) songState.getValue();
        if (state == null) {
            return;
        }
        // Any state other than Success, such as the initial Downloading2, returns before
        // guideDurationPending is touched, so the flag stays set.
        if (!(state instanceof Success)) {
            return;
        }

        // The flag is cleared even when no mixer is attached; in that case guideDurationLive
        // receives null.
        guideDurationPending = false;
        Integer durationMillis;
        SingAudioMixerListener listener = audioMixerListener;
        if (listener != null) {
            Success track = (Success) state;
            String guidelessPath = track.guidelessPath;
            Intrinsics.checkNotNullParameter(guidelessPath, "guidelessPath");
            String guidePath = track.guidePath;
            Intrinsics.checkNotNullParameter(guidePath, "guidePath");
            AudioMixer mixer = listener.mixer;
            // Channel 4 gets the guideless track and channel 3 the guide track, which is the
            // channel setGuideEnabled mutes. The published duration is read from channel 4.
            mixer.preparePlayback(4, guidelessPath);
            mixer.preparePlayback(3, guidePath);
            durationMillis = mixer.getPlaybackDurationMillis(4);
        } else {
            durationMillis = null;
        }
        guideDurationLive.setValue(durationMillis);
    }

    public final void setMonitoring(boolean monitoring) {
        isMonitoring = monitoring;
        SingAudioMixerListener listener = audioMixerListener;
        if (listener != null) {
            // For example, with monitoring on, the mic enabled and micVolume at 1.0, channel 1
            // gets 1.0. Turning either monitoring or the mic off sends 0.0, while micVolume itself
            // is kept.
            listener.mixer.setVolume(1, monitoring && isMicEnabled ? micVolume : 0.0f);
        }
    }

    public final void setGuideEnabled(boolean enabled) {
        // The flag is stored even without a mixer, but the volume reaches the mixer only if one is
        // attached at the time of the call.
        guideEnabled = enabled;
        float volume;
        // The guide is audible only when the user enabled it and the song has one. Otherwise
        // the guide track (3) goes to 0, while guideVolume is kept for when it is turned back on.
        if (guideEnabled && hasGuide) {
            volume = guideVolume;
        } else {
            volume = 0.0f;
        }
        SingAudioMixerListener listener = audioMixerListener;
        if (listener != null) {
            listener.mixer.setVolume(3, volume);
        }
    }

    public final void cancelLoading() {
        // Clears the title and cancels loadJob if one is set.
        songTitle.setValue("");
        Job job = loadJob;
        if (job != null) {
            job.cancel(null);
        }
    }

    public final void stopRecording() {
        // Returns unless the mixer has recorded time and the state is past BEFORE_RECORDING.
        // Because the state is reset to BEFORE_RECORDING below, a repeated call returns here.
        if (!isRecordingInProgress() || recordingState.getValue() == RecordingState.BEFORE_RECORDING) {
            return;
        }

        RecordingHandle handle = recordingHandle;
        if (handle != null) {
            AudioEncoder encoder = handle.encoder;
            if (encoder != null) {
                // The encoder's fields are read and written under its lock. Only a capturing
                // encoder that has not already been asked to stop is signalled, so a second stop
                // request is never sent.
                synchronized (encoder.lock) {
                    if (encoder.isCapturing && !encoder.requestStop) {
                        // Add the time spent in an unfinished pause before stopping
                        if (encoder.pauseStartNanos != 0L) {
                            long pausedNanos = encoder.pausedDurationNanos;
                            encoder.pausedDurationNanos = System.nanoTime() - encoder.pauseStartNanos + pausedNanos;
                            encoder.pauseStartNanos = 0L;
                        }
                        encoder.requestStop = true;
                        // Wakes any thread waiting on the lock so it can see requestStop.
                        encoder.lock.notifyAll();
                    }
                }
            }
            // Dropping both references means the encoder is signalled at most once through this
            // handle.
            handle.encoder = null;
            recordingHandle = null;
        } else {
            // Without a handle, the take goes through saveRecording instead of being stopped at an
            // encoder.
            saveRecording();
        }

        recordingState.setValue(RecordingState.BEFORE_RECORDING);

        SingAudioMixerListener listener = audioMixerListener;
        if (listener != null) {
            // The recorder is stopped before the time is read, so the published value is the final
            // length of the take.
            listener.mixer.stopRecorder();
        }

        SingAudioMixerListener listener2 = audioMixerListener;
        if (listener2 != null) {
            long recordingTime = listener2.mixer.getRecordingTimeMillis();
            recordingTimeLive.setValue(AndroidExtensionsKt.formatDuration(recordingTime));
        }
    }

    public final void saveRecording() {
        // Does nothing without saveSettings. The settings object is updated in place before it is
        // passed to SingPendingSongSetter.
        CachedMovie settings = saveSettings;
        if (settings == null) {
            return;
        }

        Object countdown = countdownLive.getValue();
        // countdownLive must hold a value, or this throws NullPointerException. For example, a
        // countdown of 3000 gives a videoOffset of 3200.
        Intrinsics.checkNotNull(countdown);
        settings.videoOffset = ((Number) countdown).intValue() + 200;
        settings.bgmPitch = keyShift;
        settings.bgmSpeed = playbackSpeed;

        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), new SingExceptionHandler(this, 2), null, new SingPendingSongSetter(this, settings, null), 2);
    }

    @Override
    public final void onCleared() {
        // Jobs are cancelled first. stopRecording then runs while the mixer is still alive,
        // because it reads the mixer and stops its recorder, and release comes only after that.
        Job job = loadJob;
        if (job != null) {
            job.cancel(null);
        }

        Job job2 = cleanupJob;
        if (job2 != null) {
            job2.cancel(null);
        }

        stopRecording();

        SingAudioMixerListener listener = audioMixerListener;
        if (listener != null) {
            listener.mixer.release();
        }

        // Asks the song repository to delete "temp_sing" on every clear, whatever the playback
        // state.
        songRepository.deleteFile("temp_sing");

        // PrepareTrackJob is launched only when playback has not reached FINISHED and save
        // settings exist. It runs on applicationScope rather than viewModelScope, so it is not
        // cancelled along with this view model.
        if (playbackState.getValue() != PlaybackState.FINISHED && saveSettings != null) {
            ErrorHandler handler = new ErrorHandler(9);
            PrepareTrackJob trackJob = new PrepareTrackJob(this, null);
            CoroutineLauncher.launch(applicationScope, handler, null, trackJob, 2);
        }

        super.onCleared();
    }

    public final Song getSong() {
        Song song = this.song;
        if (song != null) {
            return song;
        }
        // Throws UninitializedPropertyAccessException while song is still null, so the return
        // after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("song");
        return null;
    }
}
