/*
 * Turns a cached recording into an upload-ready video in two stages. First an AudioMixer mixes the
 * background track with the recorded voice into a WAV file in the app's files directory; if
 * anything there throws, the holder is resumed with that error and the method stops. Then a
 * ConvertJob combines the video with the mixed audio into a resized MP4 on a single-thread
 * executor, and MovieConvertListener reports progress and resumes the holder when the job ends.
 */
package elreria;

import android.content.Context;
import android.util.Size;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.venue.AudioConfig;
import kotlin.jvm.internal.Intrinsics;
import jp.co.oblato.fenleno.audiomixer.AudioMixer;
import app.event.CachedMovie;
import transcoder.ConvertJob;

public final class MovieConverter {
    public final Context context;
    /**
     * Holds the job built by the most recent convert call, replacing any earlier one.
     */
    public ConvertJob converterCallback;

    public void convert(CachedMovie localMovie, ContinuationHolder continuation) {
        Intrinsics.checkNotNullParameter(localMovie, "localMovie");

        // The name comes from createdAt. For example, createdAt 42 gives 42_mixed.wav, so
        // converting the same movie again writes to the same path.
        File mixedFile = new File(context.getFilesDir(), localMovie.createdAt + "_mixed.wav");
        AudioMixer audioMixer = null;
        try {
            audioMixer = new AudioMixer(AudioConfig.sampleRate, 64);
            audioMixer.initPlayback(1, null);
            audioMixer.initPlayback(2, null);
            int[] playbackIds = new int[]{1, 2};
            String mixedFilePath = mixedFile.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(mixedFilePath, "mixedFile.absolutePath");
            // Output 3 mixes input 1, the background file, with input 2, the recording, into the
            // WAV path.
            audioMixer.initFile(3, playbackIds, mixedFilePath);
            audioMixer.preparePlayback(1, localMovie.bgmFilePath);
            String recordedFilePath = localMovie.audioFilePath;
            Intrinsics.checkNotNull(recordedFilePath);
            audioMixer.preparePlayback(2, recordedFilePath);
            // Pitch and speed apply only to input 1. The volume, reverb and offset set for the
            // voice apply to input 2.
            audioMixer.setPlaybackPitch(1, localMovie.bgmPitch);
            audioMixer.setPlaybackSpeed(1, localMovie.bgmSpeed);
            // The recording's position is the negated offset. For example, videoOffset 120 gives
            // position -120.
            audioMixer.setPlaybackPosition(2, -((long) localMovie.videoOffset));
            audioMixer.setVolume(1, 0.86F);
            audioMixer.setVolume(2, localMovie.voiceVolume);
            audioMixer.setReverbRoomSize(2, localMovie.reverbRoomSize);
            audioMixer.setReverbMix(2, localMovie.reverbMix);
            audioMixer.outputToFile();
        } catch (Exception error) {
            continuation.resumeWithError(error);
            return;
        } finally {
            if (audioMixer != null) {
                audioMixer.release();
            }
        }

        String videoFilePath = localMovie.videoFilePath;
        File resizedFile = new File(context.getFilesDir(), localMovie.createdAt + "_resized.mp4");
        String mixedFilePath = mixedFile.getAbsolutePath();
        String resizedFilePath = resizedFile.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(resizedFilePath, "resizedFile.absolutePath");
        ConvertJob job = new ConvertJob(videoFilePath, mixedFilePath, resizedFilePath);
        job.listener = new MovieConvertListener(continuation, localMovie, resizedFile, mixedFile, this);
        converterCallback = job;
        // The output size is set to 720 by 1280 only when the movie has a video path. Otherwise it
        // stays at the job's default.
        if (videoFilePath != null) {
            job.outputSize = new Size(720, 1280);
        }

        ConvertJob converter = converterCallback;
        // A job whose activeTask is already set is not started again.
        if (converter != null && converter.activeTask == null) {
            if (converter.executor == null) {
                converter.executor = Executors.newSingleThreadExecutor();
            }

            Executor executor = converter.executor;
            if (executor != null) {
                // transcode runs off the caller's thread, and its outcome comes back only through
                // the listener attached above.
                executor.execute(converter::transcode);
            }
        }
    }

    public MovieConverter(Context context) {
        this.context = context;
    }
}
