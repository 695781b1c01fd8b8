/*
 * Marks the view model busy and loading, fetches the full song, then hands every guide download
 * state to a SingEventCollector that sets up playback on success.
 */
package app.live.broadcaster

import jp.co.oblato.fenleno.live.broadcaster.BroadcasterViewModel

suspend fun BroadcasterViewModel.loadSong(songId: Int, isDuet: Boolean, liveId: Int) {
    isPlaying.value = true
    isBusy.value = true
    isLoadingLyrics.value = true
    isPlaybackActive.value = false

    val song = songRepository.apiClient.getExtendedSong(songId)
    songRepository.downloadGuides(song, "guide", "guideless").collect(
        SingEventCollector(this, isDuet, liveId, songId, song)
    )
}
