/*
 * Loads one page of group members into the view model's UI state. It marks the state as loading
 * first, then merges the results. The page key is read from roleFilter after nameFilter is copied
 * into it, and a null key loads by group_id. Afterwards nameFilter holds the key just used and
 * roleFilter holds response.next.
 */
package app.managemembers

import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.group.settings.managemembers.ManageMembersViewModel
import kotlinx.coroutines.CoroutineScope

class LoadMembersAction(private val viewModel: ManageMembersViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.roleFilter = viewModel.nameFilter
        viewModel.uiState.value = viewModel.getState().copy(
            loadState = PagingLoadState.Loading,
        )

        val pageKey = viewModel.roleFilter
        val response = if (pageKey != null) {
            viewModel.repository.getGroupMembersByIds(pageKey)
        } else {
            // When group_id is missing from the saved state, the load falls back to -1.
            viewModel.repository
                .getGroupMembers(
                    viewModel.savedStateHandle.get<Int>("group_id") ?: -1,
                )
        }

        // Freshly loaded members follow the loaded ones; associateBy keeps the fresh copy of a duplicate.
        val currentMembers = viewModel.getState().members.filterIsInstance<MemberItem>()
        // Merged entries keep their first position: current 1, 2 plus fresh 2, 3 gives 1, fresh 2,
        // 3.
        val newMembers = (currentMembers + response.results.map { MemberItem(it) })
            .associateBy { member -> member.userId }.values.toList()

        viewModel.nameFilter = pageKey
        viewModel.roleFilter = response.next
        // NotLoading receives true once response.next is null.
        viewModel.uiState.value = viewModel.getState().copy(
            loadState = PagingLoadState.NotLoading(response.next == null),
            members = newMembers,
            membersCount = response.count,
        )
    }
}
