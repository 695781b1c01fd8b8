/*
 * Reacts to guide download progress. Each state updates counter, and a Success state loads both
 * audio tracks into the mixer and starts the song, either solo or as a duet. Duet mode registers a
 * sing with the live API and sends the song id through stopEvent, while solo mode raises a
 * DuetPreparedEvent instead. Both paths then reset playback, update the live song id and publish
 * the parsed lyrics before syncing the clock.
 */
package app.live.broadcaster

import app.repository.DownloadState2
import app.repository.Success
import jp.co.oblato.fenleno.data.api.client.LiveApiClient
import jp.co.oblato.fenleno.data.entity.response.LyricsSong
import jp.co.oblato.fenleno.data.entity.response.ExtendedSong
import jp.co.oblato.fenleno.live.broadcaster.BroadcasterViewModel
import jp.co.oblato.fenleno.live.event.DuetPreparedEvent
import kotlinx.coroutines.flow.FlowCollector

class SingEventCollector(
    private val viewModel: BroadcasterViewModel,
    private val isDuet: Boolean,
    private val liveId: Int,
    private val singerId: Int,
    private val song: ExtendedSong
) : FlowCollector<DownloadState2> {

    override suspend fun emit(value: DownloadState2) {
        viewModel.counter.value = value.code
        when (value) {
            is Success -> {
                val mixer = viewModel.audioMixer
                mixer.preparePlayback(4, value.guidelessPath)
                mixer.preparePlayback(3, value.guidePath)
                // Recording restarts only when its music mode differs from isDuet, so a second
                // success in the same mode leaves it running.
                if (viewModel.recordMusic != isDuet) {
                    viewModel.recordMusic = isDuet
                    viewModel.startRecording()
                }
                viewModel.playbackSpeed = 1f
                if (!isDuet) {
                    viewModel.lyricsChangedEvent.value = DuetPreparedEvent()
                }
                if (isDuet) {
                    val sing = viewModel.liveRepository.liveApiClient.startSing(
                        liveId,
                        LiveApiClient.StartSingRequest(singerId)
                    )
                    viewModel.singId = sing.id
                    viewModel.stopEvent.value = song.id
                }
                BroadcasterViewModel.resetPlayback(viewModel)
                BroadcasterViewModel.updateLiveSongId(viewModel, false)
                viewModel.isStarted.value = LyricsSong(song)
                viewModel.isStarted.value?.parseEvents()
                viewModel.ntpClock.syncTime()
            }
        }
    }
}
