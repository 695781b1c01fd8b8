/*
 * Loads one page of the user's groups, pairs each group with its request status, and replaces the
 * shown list with that page. It also stores the next cursor and raises a one-shot loaded event.
 */
package app.profile.group

import kotlinx.coroutines.CoroutineScope

import jp.co.oblato.fenleno.data.entity.GroupRequestStatus
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.profile.group.UserGroupsViewModel

class GroupPageLoader(private val viewModel: UserGroupsViewModel, private val page: Int) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.uiState.value = viewModel.uiState.value?.copy(loadState = LoadState.LOADING)
        val result = viewModel.followRepository.userApi.getGroups(page)
        val groupIds = result.results.map { it.id }
        // Groups absent from the returned status map fall back to NO_REQUEST.
        val requestStatuses = viewModel.groupRepository.getRequestStatuses(ArrayList(groupIds))
        val userGroupItems = result.results.map { group ->
            UserGroupItem(group, requestStatuses[group.id] ?: GroupRequestStatus.NO_REQUEST)
        }
        // The cursor is stored before the state is published, so the footer shows only while the
        // server reports another page.
        viewModel.nextCursor = result.next
        // The safe call leaves the state null if it was never set.
        viewModel.uiState.value = viewModel.uiState.value?.copy(
            loadState = LoadState.SUCCESS, userGroupItems = userGroupItems,
            footerVisible = viewModel.nextCursor != null, groupsLoadedEvent = Unit
        )
    }
}
