/*
 * Mirrors each download state into the view model and finishes setup when a download succeeds.
 */
package app.sing

import app.repository.DownloadState2
import app.repository.Success
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.sing.SingViewModel
import kotlinx.coroutines.flow.FlowCollector

class SingStateCollector(private val viewModel: SingViewModel) : FlowCollector<DownloadState2> {
    override suspend fun emit(value: DownloadState2) {
        viewModel.songState.value = value
        // On Success, the song is saved locally with its guideless path, and the guide duration is
        // updated. LOADING is marked SUCCESS last, so observers see the saved settings.
        if (value is Success) {
            viewModel.saveSettings = viewModel.movieRepository.saveLocalMovieFromSong(
                viewModel.getSong(), value.guidelessPath
            )
            viewModel.updateGuideDuration()
            viewModel.loadState.value = LoadState.SUCCESS
        }
    }
}
