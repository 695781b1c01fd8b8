package app.admin.members

import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.group.settings.adminsettings.AdminSettingsViewModel

class MemberPageLoader(
    private val viewModel: AdminSettingsViewModel
) {
    /**
     * Each call fetches one page and merges it into the members already in the UI state.
     */
    suspend fun load() {
        viewModel.uiState.value = viewModel.state.copy(loadState = PagingLoadState.Loading)

        // Continue from the held next-page cursor, or start from the group's first page.
        val query = viewModel.query
        val response = if (query == null) {
            // A missing group_id falls back to -1.
            val groupId: Int = viewModel.savedStateHandle["group_id"] ?: -1
            viewModel.repository.getGroupMembers(groupId)
        } else {
            viewModel.repository.getGroupMembersByIds(query)
        }

        // Shown members keep their order and fetched ones follow; associateBy keeps the fresh entry
        // over an older one with the same userId.
        val newMembers = (viewModel.state.members.filterIsInstance<Member>() + response.results.map { Member(it) })
            .associateBy { it.userId }.values.toList()

        // After the last page this becomes null, so the next load restarts from the first page.
        viewModel.query = response.next
        viewModel.uiState.value = viewModel.state.copy(
            loadState = PagingLoadState.NotLoading(endOfPaginationReached = response.next == null),
            members = newMembers,
            membersCount = response.count,
        )
    }
}
