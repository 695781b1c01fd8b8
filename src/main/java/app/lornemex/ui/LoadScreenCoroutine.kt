package app.lornemex.ui

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.lornemex.detail.clip.post.PostLorneMexViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.LoadScreenCoroutine(viewModel: PostLorneMexViewModel) {
    viewModel.state.value = viewModel.uiState.copy(
        loadState = LoadState.LOADING
    )
    // Tags, searched with an empty query, and the song are fetched concurrently.
    val tagsDeferred = async {
        viewModel.playbackRepository.searchTags("").results.map { it.content }
    }
    // A song is requested only when the setlist has a songId.
    val songDeferred = viewModel.uiState.setlist?.songId?.toInt()?.let { songId ->
        async {
            viewModel.movieRepository.songApiClient.getSong(songId)
        }
    }
    val song = songDeferred?.await()
    val tags = tagsDeferred.await()
    // The clip is untitled when there is no setlist or the fetched song is marked untitled.
    viewModel.state.value = viewModel.uiState.copy(
        isUntitled = viewModel.uiState.setlist == null || song?.isUntitled == true,
        loadState = LoadState.SUCCESS,
        tagSuggestions = tags
    )
    viewModel.updateVisibility()
}
