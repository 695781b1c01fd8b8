package app.audience

import jp.co.oblato.fenleno.data.entity.response.ExtendedSong
import jp.co.oblato.fenleno.live.audience.AudienceViewModel

/**
 * 曲情報を取得
 */
suspend fun AudienceViewModel.loadSongCoroutine(requestSongId: Int) {
    val song: ExtendedSong = matchRepository.songApiClient.getExtendedSong(requestSongId)
    // Render events are ignored. Only GuidesPreparedEvent triggers the availability check, and
    // ErrorEvent is reported as not found.
    matchRepository.downloadGuides(song, "guide", "guideless")
        .collect { event ->
            when (event) {
                is RenderableEvent -> Unit

                is GuidesPreparedEvent -> {
                    confirmGuideAvailabilityJob(song)
                }

                is ErrorEvent -> notFoundEvent.value = Unit
            }
        }
}
