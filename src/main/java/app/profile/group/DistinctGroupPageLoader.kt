package app.profile.group

import jp.co.oblato.fenleno.data.entity.GroupRequestStatus
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.profile.group.UserGroupsViewModel

class DistinctGroupPageLoader(private val viewModel: UserGroupsViewModel, private val page: String) {
    suspend operator fun invoke() {
        viewModel.uiState.value = viewModel.uiState.value?.copy(loadState = LoadState.LOADING)
        // The page argument is passed straight through as the cursor for this request.
        val result = viewModel.groupRepository.apiClient.getGroups(page)
        val ids = result.results.map { it.id }
        val requestStatuses = viewModel.userRepository.getRequestStatuses(ids)

        // Newly loaded groups come first, followed by the ones already shown; duplicates by group id are dropped
        val items = viewModel.uiState.value?.userGroupItems.orEmpty()
        // distinctBy keeps the first match, so fresh rows win. Example: shown [A, B], page [B, C]
        // gives [B, C, A].
        val userGroupItems =
            (result.results.map { group -> UserGroupItem(group, requestStatuses[group.id] ?: GroupRequestStatus.NO_REQUEST) } + items).distinctBy {
                it.groupId
            }
        viewModel.nextCursor = result.next
        viewModel.uiState.value = viewModel.uiState.value?.copy(
            loadState = LoadState.SUCCESS, userGroupItems = userGroupItems, footerVisible = viewModel.nextCursor != null
        )
    }
}
