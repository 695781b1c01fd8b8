package media

import android.app.PendingIntent
import android.content.Intent
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

/**
 * Plays a movie or an archive in the background: one player behind a media session whose id is
 * [getArchiveName] and whose notification reopens [getActivityIntent].
 */
abstract class MediaPlaybackService : MediaSessionService() {
    private var mediaSession: MediaSession? = null

    abstract fun getActivityIntent(): Intent

    abstract fun getArchiveName(): String

    override fun onCreate() {
        super.onCreate()
        val activity = PendingIntent.getActivity(
            this, 0, getActivityIntent(), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
        mediaSession = MediaSession.Builder(this, ExoPlayer.Builder(this).build())
            .setId(getArchiveName())
            .setSessionActivity(activity)
            .setCallback(ResolveRequestUri)
            .build()
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? = mediaSession

    override fun onDestroy() {
        mediaSession?.run {
            player.release()
            release()
        }
        mediaSession = null
        super.onDestroy()
    }
}

/** The screens hand items over by their request URI (MediaItem.RequestMetadata.mediaUri); the session plays that URI. */
private object ResolveRequestUri : MediaSession.Callback {
    override fun onAddMediaItems(
        mediaSession: MediaSession,
        controller: MediaSession.ControllerInfo,
        mediaItems: MutableList<MediaItem>,
    ): ListenableFuture<MutableList<MediaItem>> =
        Futures.immediateFuture(mediaItems.map { it.buildUpon().setUri(it.requestMetadata.mediaUri).build() }.toMutableList())
}
