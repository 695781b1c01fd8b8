package app.audience

import app.repository.Downloading2
import app.repository.SongRepository
import app.repository.Success
import jp.co.oblato.fenleno.data.entity.response.ExtendedSong
import jp.co.oblato.fenleno.data.entity.response.LyricsSong
import jp.co.oblato.fenleno.live.audience.AudienceViewModel

// loadSongCoroutine reads SongRepository.downloadGuides' states under these names.

val SongRepository.songApiClient get() = apiClient

/** A download still in progress. */
typealias RenderableEvent = Downloading2

/** Both guide files are written. */
typealias GuidesPreparedEvent = Success

/** The guides of [song] are ready: its lyrics go to the lyrics view, which then shows. */
fun AudienceViewModel.confirmGuideAvailabilityJob(song: ExtendedSong) {
    pendingMatch.value = LyricsSong(song).also { it.parseEvents() }
}
