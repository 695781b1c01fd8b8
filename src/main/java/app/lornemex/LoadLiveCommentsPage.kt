package app.lornemex

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.lornemex.LorneMexViewModel

suspend fun loadLiveCommentsPage(viewModel: LorneMexViewModel, liveId: String) {
    viewModel.loadState.value = LoadState.LOADING
    val data = viewModel.archiveRepository.liveApiClient.getComments(liveId)
    // Comments already in the list with the same id are skipped, so overlapping pages never add
    // duplicates.
    data.results.forEach { comment ->
        if (viewModel.comments.find { it.id == comment.id } == null) {
            viewModel.comments.add(comment)
        }
    }
    viewModel.nextCursor = data.next
    viewModel.loadState.value = LoadState.SUCCESS
}
