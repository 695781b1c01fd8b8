/*
 * Keeps mixer playback in step with wall-clock time and reports progress to SingViewModel. The
 * constructor builds and wires one AudioMixer. The mixer then calls onPlaybackPositionChanged,
 * which adjusts the speed of both playbacks and posts a position, and onPlaybackCompleted, which
 * posts the final playback state.
 */
package app.sing;

import androidx.annotation.NonNull;

import app.venue.AudioConfig;
import jp.co.oblato.fenleno.audiomixer.AudioMixer;
import jp.co.oblato.fenleno.sing.SingViewModel;
import kotlin.ranges.RangesKt;

public final class SingAudioMixerListener
        implements AudioMixer.PlaybackListener {

    public final SingActions viewModel;
    public final AudioMixer mixer;

    public float playbackSpeed;

    public long startTimeMillis;
    public long offsetMillis;

    public SingAudioMixerListener(@NonNull SingViewModel viewModel) {
        this.viewModel = viewModel;
        this.mixer = new AudioMixer(AudioConfig.sampleRate, AudioConfig.frameSize);

        // Mic input
        mixer.initMic(1);
        mixer.initMic(2);

        mixer.initPlayback(4, this);
        mixer.initPlayback(3, null);
        // The speaker is given ids 1, 3 and 4 and the recorder id 2, the same ids passed to
        // initMic and initPlayback above.
        mixer.initSpeaker(5, new int[]{1, 3, 4});
        mixer.initRecorder(6, new int[]{2});
        mixer.initAudioIO(true);
        mixer.setVolume(2, 5);

        this.playbackSpeed = 1.0f;
    }

    public final void applyPlaybackSpeed(final float rate) {
        // Both playbacks get the same factor, so they stay at one speed; with playbackSpeed 1.0
        // and rate 0.95, each runs at 0.95.
        mixer.setPlaybackSpeed(4, playbackSpeed * rate);
        mixer.setPlaybackSpeed(3, playbackSpeed * rate);
    }

    @Override
    public void onPlaybackCompleted() {
        SingViewModel viewModel = (SingViewModel) this.viewModel;
        viewModel.playbackCompleted = true;

        PlaybackState state = PlaybackState.BEFORE_PLAYING;
        if (viewModel.recordingState.getValue() == RecordingState.RECORDING) {
            state = PlaybackState.FINISHED;
        }
        // postValue may be called from any thread, unlike setValue.
        viewModel.playbackState.postValue(state);
    }

    @Override
    public void onPlaybackPositionChanged(long position) {
        final long currentTimeMillis = System.currentTimeMillis();
        long delta = currentTimeMillis - startTimeMillis;

        // 理論上の再生位置
        final float expected = delta * playbackSpeed + offsetMillis;

        // ズレを計算し、再生速度を決める
        float diff = position - expected;
        float speed = 1.0f;
        if (diff < -5.0f /* ms */ || +5.0f /* ms */ < diff) {
            // Example: position 1050 against an expected 1000 gives diff 50 and speed 0.95; diff
            // -20 gives 1.02; diff 800 would give 0.2 and is raised to 0.5. Within 5 ms either
            // way, the speed resets to 1.0.
            speed = RangesKt.coerceIn(1.0f - (diff / 1000), 0.5f, 2.0f);
        }

        // 再生速度を設定する
        applyPlaybackSpeed(speed);

        // 200ms を超えた位置は 200ms 手前の値として通知する
        SingViewModel viewModel = (SingViewModel) this.viewModel;
        int p = (int) position;
        if (position > 200L) {
            // Example: 1500 is reported as 1300, while 150 and 200 pass unchanged.
            p -= 200;
        }
        viewModel.countdownLive.postValue(p);
    }

}
