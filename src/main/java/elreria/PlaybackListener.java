/*
 * Checks a converted video by preparing it in an ExoPlayer. The player is released in both
 * outcomes. If the file reaches the ready state, the holder's movie is given the checked path and
 * the suspended caller is resumed with it. If the player reports an error, the caller is resumed
 * with a failure instead.
 */
package elreria;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.jvm.internal.Intrinsics;
import jp.co.oblato.fenleno.data.entity.response.PostMovieResponse;
import app.event.CachedMovie;

public final class PlaybackListener implements Player.Listener {
    public final ExoPlayer player;
    public final ContinuationHolder continuation;
    public final String outputFilePath;
    public final CachedMovie movie;

    public PlaybackListener(ExoPlayer player, ContinuationHolder continuation, String outputFilePath, CachedMovie movie) {
        this.player = player;
        this.continuation = continuation;
        this.outputFilePath = outputFilePath;
        this.movie = movie;
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        // STATE_READY means the file could be parsed. Nothing is actually
        // played.
        if (state == Player.STATE_READY) {
            this.player.release();
            CachedMovie holderMovie = continuation.movie;
            holderMovie.uploadMoviePath = this.outputFilePath;
            // The caller receives the holder's movie, not this.movie. Passing the movie directly
            // counts as a successful Result.
            continuation.continuation.resumeWith(holderMovie);
        }
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        Player.Listener.super.onPlayerError(error);
        this.player.release();
        PostMovieResponse response = this.movie.response;
        // When the movie has no response, the id prints as null.
        Integer movieId = response != null ? Integer.valueOf(response.getId()) : null;
        // For example, id 57 and the message "Source error" give "Invalid file. movieId: 57 cause:
        // Source error".
        continuation.resumeWithError(new Throwable("Invalid file. movieId: " + movieId + " cause: " + error.getMessage()));
    }
}
