package app.group

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.group.GroupViewModel
import jp.co.oblato.fenleno.group.detail.GroupListItem
import jp.co.oblato.fenleno.group.detail.HeaderItem
import jp.co.oblato.fenleno.group.detail.MemberListItem

class GroupMembersLoader(
    private val viewModel: GroupViewModel,
    private val groupId: Int,
) {
    suspend fun load() {
        viewModel.groupStateFlow.value =
            viewModel.getGroupState().copy(membersLoadState = LoadState.LOADING)
        val order = viewModel.groupOrder
        // A non-null cursor loads the next page and keeps earlier items; null loads the first page
        // and discards them.
        val response = if (order != null) {
            viewModel.groupRepository.getVisibleGroupMembersByIds(order)
        } else {
            viewModel.groupRepository.getVisibleGroupMembers(groupId)
        }
        viewModel.groupOrder = response.next
        val current = mutableListOf<GroupListItem>().apply {
            if (order != null) {
                addAll(viewModel.getGroupState().membersListItem)
            }
        }
        // With no earlier items this is null, so the first member always gets a header.
        var lastItem: GroupListItem? = current.firstOrNull()
        val mutableListItems = buildList<GroupListItem> {
            response.results.forEach { member ->
                if ((lastItem as? MemberListItem)?.isAdmin != member.isAdmin) {
                    add(HeaderItem(member.isAdmin))
                }
                // Members already in the list are skipped and do not update lastItem.
                if (current.none { it is MemberListItem && it.id == member.user.id }) {
                    val item = MemberListItem(member)
                    add(item)
                    lastItem = item
                }
            }
        }
        viewModel.groupStateFlow.value =
            viewModel.getGroupState().copy(
                membersListItem = mutableListItems + current,
                membersLoadState = LoadState.SUCCESS,
            )
    }
}
