/*
 * Receives the callbacks of one transcoding job. Progress goes to the uploader, and an error
 * deletes both output files and resumes the holder with that error. On completion it records the
 * resized file on the movie and deletes the mixed WAV. It then hands the file to an ExoPlayer on
 * the main looper, and a PlaybackListener decides whether the conversion succeeded or failed.
 */
package elreria;

import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import app.event.CachedMovie;
import transcoder.ConvertListener;
import ui.AppLog;
import ui.CameraErrorReporter;

public final class MovieConvertListener implements ConvertListener {
    public final ContinuationHolder continuation;
    public final CachedMovie movie;
    /**
     * The transcoder's output file. It is deleted only on error, and on success its path becomes
     * the movie's resizedMoviePath.
     */
    public final File resizedFile;
    /**
     * The intermediate audio file. It is deleted in both outcomes, because the transcoded video
     * already holds the audio.
     */
    public final File mixedFile;
    public final MovieConverter converter;

    public MovieConvertListener(ContinuationHolder continuation, CachedMovie movie, File resizedFile, File mixedFile, MovieConverter converter) {
        this.continuation = continuation;
        this.movie = movie;
        this.resizedFile = resizedFile;
        this.mixedFile = mixedFile;
        this.converter = converter;
    }

    @Override
    public final void onProgress(double progress) {
        CameraErrorReporter reporter = AppLog.reporter;
        Object[] args = new Object[0];
        // getClass throws a NullPointerException when reporter is null, before the static report
        // call runs.
        reporter.getClass();
        CameraErrorReporter.report(args);
        // Narrowed from double to float for the uploader. For example, 0.5 becomes 0.5F.
        this.continuation.uploader.setProgress((float) progress);
    }

    @Override
    public final void onError(Exception error) {
        AppLog.reporter.getClass();
        CameraErrorReporter.reset();
        // Both files are removed before resuming, so a failed job leaves no partial output behind.
        this.resizedFile.delete();
        this.mixedFile.delete();
        this.continuation.resumeWithError(error);
    }

    @Override
    public final void onComplete() {
        String resizedFilePath = this.resizedFile.getAbsolutePath();
        movie.resizedMoviePath = resizedFilePath;
        this.mixedFile.delete();
        final String videoPath = movie.resizedMoviePath;
        // This check cannot fail here, because getAbsolutePath never returns null.
        Intrinsics.checkNotNull(videoPath);
        // ExoPlayer has to run on a thread with a Looper, and posting to the main looper provides
        // one.
        Handler handler = new Handler(Looper.getMainLooper());
        // Loads the converted video on the main thread to verify that it can be played.
        handler.post(new Runnable() {
            @Override
            public void run() {
                ExoPlayer player = new ExoPlayer.Builder(converter.context).build();
                MediaItem mediaItem = MediaItem.fromUri(videoPath);
                // Passing true resets the playback position to the start of the item.
                player.setMediaItem(mediaItem, true);
                player.addListener(new PlaybackListener(player, continuation, videoPath, movie));
                player.prepare();
            }
        });
    }
}
