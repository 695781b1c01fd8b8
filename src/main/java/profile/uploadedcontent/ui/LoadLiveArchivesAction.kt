/*
 * Loads one page of live archives for userId: it marks the archive list as loading, fetches from
 * the user API, stores the response's next value on the view model, then publishes the merged
 * list.
 */
package profile.uploadedcontent.ui

import jp.co.oblato.fenleno.data.entity.LorneMexUiModel
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.profile.uploadedcontent.UploadedContentsViewModel

class LoadLiveArchivesAction(
    @JvmField
    val viewModel: UploadedContentsViewModel,
    @JvmField
    val userId: String,
) {
    public suspend operator fun invoke() {
        viewModel.state.value = viewModel.uiState.copy(
            liveArchivesLoadState = PagingLoadState.Loading
        )
        val response = viewModel.liveRepository.userApiClient.getLiveArchives(userId)
        viewModel.lorneMexId = response.next
        // uiState is read again after the request. Existing archives come first and distinctBy
        // keeps the first match, so an id fetched again keeps its shown entry. NotLoading gets
        // true once no next value came back.
        val baseCopy = viewModel.uiState.copy(
            liveArchivesLoadState = PagingLoadState.NotLoading(viewModel.lorneMexId == null),
            liveArchives = (
                viewModel.uiState.liveArchives +
                    response.results.map { LorneMexUiModel(it) }
                ).distinctBy { it.id },
        )
        viewModel.state.value = baseCopy
    }
}
