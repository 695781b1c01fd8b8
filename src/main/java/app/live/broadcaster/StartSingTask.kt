/*
 * Prepares the mixer and server for a sing: it calls preparePlayback for 4 with the URL and for 3
 * with an empty string, and registers mixer callbacks once. It then gets a sing id, resets
 * playback without auto-start, applies the tempo and publishes the song.
 */
package app.live.broadcaster

import jp.co.oblato.fenleno.data.api.client.LiveApiClient
import jp.co.oblato.fenleno.data.entity.response.PlaybackMovie
import jp.co.oblato.fenleno.live.broadcaster.BroadcasterViewModel

internal suspend fun BroadcasterViewModel.startSing(
    playbackUrl: String,
    liveId: Int,
    movie: PlaybackMovie,
) {
    audioMixer.preparePlayback(4, playbackUrl)
    audioMixer.preparePlayback(3, "")
    // The flag ensures initMixerCallbacks runs once per view model however many times startSing is
    // called.
    if (!isPlaybackCallbackEnabled) {
        isPlaybackCallbackEnabled = true
        initMixerCallbacks()
    }
    // If this request throws, singId keeps its old value and playback is neither reset nor
    // restarted.
    singId = repository.liveApiClient
        .startSing(liveId, LiveApiClient.StartSingRequest(movieId = movie.id))
        .id

    resetPlayback()
    restartPlayback(autoStart = false)
    playbackSpeed = movie.firstTempo
    isStarted.value = movie.song
}
