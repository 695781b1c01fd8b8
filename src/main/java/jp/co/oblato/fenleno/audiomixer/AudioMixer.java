/*
 * Wraps a native audio engine loaded from the "AudioMixer" library. The constructor loads the
 * library and initialises it with a sample rate and an output width; every other method is a
 * native call, most of them addressed by track id. Tracks are bound to a recorder, callback, file,
 * microphone, speaker or playback source, with int arrays as channel maps. They are then driven
 * through recording and playback controls, with volume, reverb, pitch, speed and output offset set
 * per track. The two listener interfaces carry @Keep so that code shrinking does not remove or
 * rename their methods.
 */
package jp.co.oblato.fenleno.audiomixer;

import androidx.annotation.Keep;

public final class AudioMixer {
    public interface PlaybackListener {
        @Keep
        void onPlaybackCompleted();

        @Keep
        void onPlaybackPositionChanged(long positionUs);
    }

    public interface AudioFrameListener {
        @Keep
        void onFrameAvailable(short[] audioFrameData);
    }

    public AudioMixer(int sampleRate, int width) {
        // The library must be loaded before the first native call, so this has to come before
        // init; init itself receives a fixed key string together with the two constructor
        // arguments.
        System.loadLibrary("AudioMixer");
        init("R1gxdTdqendqYm9BVjNlZWNhYTJkNDAzY2IyMjdlNzFiZmJmODk0YWZkODVhNmJhOGM2NjlBbGc4V0ZhcHpYNHl0QXI0WUdn", sampleRate, width);
    }

    private native void init(String key, int sampleRate, int outputWidth);

    public native void initAudioIO(boolean loop);
    public native void initRecorder(int trackId, int[] inputMap);
    public native void initCallback(int trackId, int[] inputMap, AudioFrameListener listener);
    public native void initFile(int trackId, int[] outputMap, String srcFile);
    public native void initMic(int trackId);
    public native void initSpeaker(int trackId, int[] outputMap);
    public native void initPlayback(int trackId, PlaybackListener callback);
    public native void prepareRecorder(String wpath, String rpath);
    public native boolean preparePlayback(int trackId, String srcFile);

    public native void setPlaybackPitch(int trackId, int cent);

    public native void setPlaybackSpeed(int trackId, float speed);

    public native void setPlaybackPosition(int trackId, long position);

    public native long getRecordingTimeMillis();

    public native int getPlaybackDurationMillis(int trackId);

    public native void resumeRecorder();

    public native void pauseRecorder();

    public native void stopRecorder();

    public native void pausePlayback(int trackId, boolean stop);

    public native void resumePlayback(int trackId);

    public native void setVolume(int trackId, float volume);

    public native void setReverbMix(int trackId, float mix);

    public native void setReverbRoomSize(int trackId, float roomSize);

    public native void outputToFile();

    public native void release();

    public native void setOutputOffset(int trackId, int channel, long offsetMs);
}
