package player

import androidx.media3.session.MediaController

/**
 * Receives the state of the player that a [PlayerController] is connected to.
 */
interface PlayerControllerListener {
    fun onConnected(controller: MediaController)

    fun onPlayWhenReadyChanged(playWhenReady: Boolean)

    fun onPlaybackStateChanged(playbackState: Int)

    fun onAudioSessionIdChanged(audioSessionId: Int) {}
}
