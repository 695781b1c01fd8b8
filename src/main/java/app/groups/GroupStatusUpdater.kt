/*
 * Fetches a group's request status and copies it into the matching listed group. The write is
 * skipped when the status already matches or no group has that id.
 */
package app.groups

import jp.co.oblato.fenleno.search.group.GroupsViewModel

class GroupStatusUpdater(
    private val viewModel: GroupsViewModel,
    val groupId: Int,
) {
    suspend operator fun invoke() {
        val group = viewModel.groupRepository.getRequestStatus2(groupId)
        viewModel.uiState
            .groups
            .find { it.id == groupId && it.requestStatus.value != group }
            ?.setRequestStatus(group)
    }
}
