package app.live.broadcaster

import jp.co.oblato.fenleno.data.api.client.LiveApiClient
import jp.co.oblato.fenleno.live.broadcaster.BroadcasterViewModel

/** Sends the song of the running live to the server. */
suspend fun BroadcasterViewModel.updateLiveSongId(
    song: Boolean
) {
    val repository = liveRepository
    // Both liveId and songId must be set. A null one throws NullPointerException.
    val currentLiveId = this.liveId!!
    val currentSongId = this.songId!!
    val request = LiveApiClient.UpdateLiveSongIdRequest(currentSongId, song)
    repository.liveApiClient.updateLiveSongId(currentLiveId, request)
}
