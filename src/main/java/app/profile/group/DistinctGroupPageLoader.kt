package app.profile.group

import kotlinx.coroutines.CoroutineScope

import jp.co.oblato.fenleno.data.entity.GroupRequestStatus
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.profile.group.UserGroupsViewModel

class DistinctGroupPageLoader(private val viewModel: UserGroupsViewModel, private val page: String) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.uiState.value = viewModel.uiState.value?.copy(loadState = LoadState.LOADING)
        // The page argument is passed straight through as the cursor for this request.
        val result = viewModel.followRepository.userApi.getGroups(page)
        val ids = result.results.map { it.id }
        val requestStatuses = viewModel.groupRepository.getRequestStatuses(ArrayList(ids))

        // Newly loaded groups follow the ones already shown; duplicates by group id are dropped
        val items = viewModel.uiState.value?.userGroupItems.orEmpty()
        // distinctBy keeps the first match, so shown rows stay. Example: shown [A, B], page [B, C]
        // gives [A, B, C].
        val userGroupItems =
            (items + result.results.map { group -> UserGroupItem(group, requestStatuses[group.id] ?: GroupRequestStatus.NO_REQUEST) }).distinctBy {
                it.id
            }
        viewModel.nextCursor = result.next
        viewModel.uiState.value = viewModel.uiState.value?.copy(
            loadState = LoadState.SUCCESS, userGroupItems = userGroupItems, footerVisible = viewModel.nextCursor != null
        )
    }
}
