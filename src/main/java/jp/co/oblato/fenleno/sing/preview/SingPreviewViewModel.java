/*
 * Bridges an audio mixer and an ExoPlayer for a sing preview, publishing playback state, position
 * and duration as LiveData. The mixer reports back through the PlaybackListener methods, which
 * post completion and the shifted position. handlePlayerState is called with the player and keeps
 * mixer tracks 3 and 2 and the latency probe in step with it. Positions are shifted by the start
 * offset minus AudioConfig.delayMillis before they reach playbackPosition.
 */
package jp.co.oblato.fenleno.sing.preview;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import app.venue.AudioConfig;

import app.preferences.PreferencesRepository;

import jp.co.oblato.fenleno.audiomixer.AudioMixer;
import jp.co.oblato.fenleno.data.entity.Event;

import app.event.CachedMovie;


import app.sing.preview.LatencyProbe;
import app.sing.preview.LiveDataCallback;
import app.sing.PlaybackState;
import app.sing.preview.PlaybackSyncController;

public final class SingPreviewViewModel extends ViewModel implements AudioMixer.PlaybackListener {
    public CachedMovie localMovie;
    public ExoPlayer player;
    public AudioMixer audioMixer;
    public LatencyProbe ticker;
    /**
     * A null offset counts as 0 in getPositionOffset.
     */
    public Integer startOffset;
    public final PreferencesRepository dataStore;
    public final MutableLiveData playbackState;
    public final MutableLiveData playbackPosition;
    public final MutableLiveData duration;
    public final MutableLiveData preparedState;
    public final MutableLiveData isLoading;
    public final Event completionEvent;
    public final Event navigationEvent;
    public float volume;
    /** The names the preview layout binds: the same LiveData as playbackState, preparedState and navigationEvent. */
    public final MutableLiveData playbackStateData;
    public final MutableLiveData isPrepared;
    public final MutableLiveData isVisible;

    public SingPreviewViewModel(PreferencesRepository dataStore) {
        super();
        this.dataStore = dataStore;
        playbackState = new MutableLiveData<>();
        playbackPosition = new MutableLiveData<>(Integer.valueOf(0));
        // Starts at 1, the same floor handlePlayerState applies when it sets the duration.
        duration = new MutableLiveData<>(Integer.valueOf(1));
        preparedState = new MutableLiveData<>();
        isLoading = new MutableLiveData<>();
        completionEvent = new Event<>();
        navigationEvent = new Event<>();
        playbackStateData = playbackState;
        isPrepared = preparedState;
        isVisible = navigationEvent;
        volume = 1.0F;
        // observeForever attaches without a lifecycle owner, so the callbacks run on each change
        // to state (callback 0) and position (callback 1), whether or not any view is active.
        LiveDataCallback stateCallback = new LiveDataCallback(this, 0);
        playbackState.observeForever(stateCallback::invoke);
        LiveDataCallback positionCallback = new LiveDataCallback(this, 1);
        playbackPosition.observeForever(positionCallback::invoke);
    }

    /**
     * Acts only on STATE_READY and STATE_ENDED. Ended resets the state to BEFORE_PLAYING. Ready
     * drives the mixer and probe from playWhenReady and refreshes the duration. Buffering and idle
     * states change nothing.
     */
    public static final void handlePlayerState(SingPreviewViewModel model, ExoPlayer player) {
        boolean playWhenReady = player.getPlayWhenReady();
        int state = player.getPlaybackState();
        if (state != Player.STATE_READY) {
            if (state == Player.STATE_ENDED) {
                model.playbackState.setValue(PlaybackState.BEFORE_PLAYING);
            }
        } else {
            // Mixer tracks 3 and 2 follow the player's play/pause state.
            if (playWhenReady) {
                AudioMixer firstMixer = model.audioMixer;
                if (firstMixer != null) {
                    firstMixer.resumePlayback(3);
                }
                AudioMixer secondMixer = model.audioMixer;
                if (secondMixer != null) {
                    secondMixer.resumePlayback(2);
                }
                LatencyProbe probe = model.ticker;
                // running is set before the controller starts, so repeated READY callbacks while
                // playing don't start a second controller.
                if (probe != null && !probe.running) {
                    probe.running = true;
                    new PlaybackSyncController(probe).start();
                }
            } else {
                AudioMixer firstMixer = model.audioMixer;
                if (firstMixer != null) {
                    firstMixer.pausePlayback(3, false);
                }
                AudioMixer secondMixer = model.audioMixer;
                if (secondMixer != null) {
                    secondMixer.pausePlayback(2, false);
                }
                LatencyProbe probe = model.ticker;
                if (probe != null) {
                    // Clearing running lets the next resume start a fresh controller.
                    probe.running = false;
                }
            }
            // getDuration is a long and is narrowed to int; anything below 1 becomes 1, e.g.
            // 183500 stays 183500 and 0 becomes 1.
            model.duration.setValue(Math.max(1, (int) player.getDuration()));
        }
    }

    /**
     * Start offset minus the output delay. If startOffset is 1500 and delayMillis were 200, this
     * gives 1300. A null offset gives -200.
     */
    public final long getPositionOffset() {
        Integer offset = this.startOffset;
        long start = offset != null ? offset.intValue() : 0;
        return start - AudioConfig.delayMillis;
    }

    public final CachedMovie getLocalMovie() {
        return localMovie;
    }

    @Override
    public final void onPlaybackCompleted() {
        // postValue rather than setValue, so the mixer may call this from a thread other than
        // main.
        playbackState.postValue(PlaybackState.BEFORE_PLAYING);
    }

    @Override
    public final void onPlaybackPositionChanged(long mediaTimeMs) {
        // Media time plus the offset, narrowed to int. With mediaTimeMs 10000 and an offset of
        // 1300, 11300 is posted.
        playbackPosition.postValue((int) (getPositionOffset() + mediaTimeMs));
    }
}
