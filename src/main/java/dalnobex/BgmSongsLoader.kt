/*
 * Fetches the BGM song list through the view model's song API client and publishes it on
 * statusEvents, each song wrapped in a BGMSongUiModel.
 */
package dalnobex

import jp.co.oblato.fenleno.data.entity.BGMSongUiModel
import jp.co.oblato.fenleno.live.LiveViewModel
import kotlinx.coroutines.CoroutineScope

public class BgmSongsLoader(
    private val viewModel: LiveViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.statusEvents.value = viewModel.liveConnection.songApiClient.getBGMSongs().results.map { song ->
            BGMSongUiModel(song)
        }
    }
}
