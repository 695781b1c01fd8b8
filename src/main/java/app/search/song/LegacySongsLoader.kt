/*
 * Loads songs for a query into the legacy view model. A blank query first clears the list and
 * marks loading, and then an optional 500 ms wait follows. The response then replaces the list and
 * sets the next-page cursor before the state becomes success.
 */
package app.search.song

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.search.song.LegacySongsViewModel
import kotlinx.coroutines.delay

class LegacySongsLoader(private val query: String,
                        private val viewModel: LegacySongsViewModel,
                        private val delayFirstLoad: Boolean) {

    suspend fun load() {
        if (query.isBlank()) {
            viewModel.songs.clear()
            LegacySongsViewModel.updateLoadState(viewModel, LoadState.LOADING)
        }

        if (delayFirstLoad) {
            delay(500)
        }

        // Any result flag other than true, including null, sends null as the third argument.
        val response = if (viewModel.resultLiveData.value != true) {
            viewModel.repository.listSongs(query, viewModel.selectedCategory, null)
        } else {
            viewModel.repository.listSongs(query, viewModel.selectedCategory, true)
        }

        // Load the view model with new data
        if (query.isBlank()) {
            // A blank query records no count: -1 is stored, and loading is left true.
            viewModel.totalCount = -1
            viewModel.loadingLiveData.value = true
        } else {
            viewModel.totalCount = response.count
            viewModel.loadingLiveData.value = false
        }
        viewModel.query = response.next
        viewModel.songs.apply {
            clear()
            addAll(response.results)
        }

        LegacySongsViewModel.updateLoadState(viewModel, LoadState.SUCCESS)
    }
}
