package app.audience

import jp.co.oblato.fenleno.data.entity.response.ExtendedSong
import jp.co.oblato.fenleno.live.audience.AudienceViewModel

/**
 * 曲情報を取得
 */
suspend fun AudienceViewModel.loadSongCoroutine(requestSongId: Int) {
    val song: ExtendedSong = matchRepository.songApiClient.getExtendedSong(requestSongId)
    // Render events are ignored. Only GuidesPreparedEvent triggers the availability check; a
    // failed download throws to the job's handler.
    matchRepository.downloadGuides(song, "guide", "guideless")
        .collect { event ->
            when (event) {
                is RenderableEvent -> Unit

                is GuidesPreparedEvent -> {
                    confirmGuideAvailabilityJob(song)
                }
            }
        }
}
