package app.managemembers

import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.group.settings.managemembers.ManageMembersViewModel
import kotlinx.coroutines.CoroutineScope

class LoadMembersAction(private val viewModel: ManageMembersViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The key for this load comes from nameFilter, which holds the key of the last completed
        // load.
        viewModel.roleFilter = viewModel.nameFilter
        viewModel.uiState.value = viewModel.getState().copy(
            loadState = PagingLoadState.Loading,
        )

        val pageKey = viewModel.roleFilter
        // A null key loads by group id. A missing "group_id" entry falls back to -1.
        val response = if (pageKey != null) {
            viewModel.repository.getGroupMembersByIds(pageKey)
        } else {
            viewModel.repository
                .getGroupMembers(
                    viewModel.savedStateHandle.get<Int>("group_id") ?: -1,
                )
        }

        // Freshly loaded members come first; duplicates of already loaded members are dropped.
        val currentMembers = viewModel.getState().members.filterIsInstance<MemberItem>()
        // distinctBy keeps the first occurrence. Loading [2, 3] onto current [1, 2] gives [2, 3,
        // 1], so the fresh copy of 2 wins.
        val newMembers = (response.results.map { MemberItem(it) } + currentMembers)
            .distinctBy { member -> member.userId }

        viewModel.nameFilter = pageKey
        viewModel.roleFilter = response.next
        // The end has been reached once response.next is null.
        viewModel.uiState.value = viewModel.getState().copy(
            loadState = PagingLoadState.NotLoading(response.next == null),
            members = newMembers,
            membersCount = response.count,
        )
    }
}
