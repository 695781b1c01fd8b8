package app.group

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.group.GroupViewModel
import jp.co.oblato.fenleno.group.detail.GroupListItem
import jp.co.oblato.fenleno.group.detail.BooleanItem
import jp.co.oblato.fenleno.group.detail.MemberItem

class GroupMembersLoader(
    private val viewModel: GroupViewModel,
    private val groupId: Int,
) {
    suspend fun load() {
        viewModel.groupState.value =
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
                addAll(viewModel.getGroupState().members.filterIsInstance<GroupListItem>())
            }
        }
        // With no earlier items this is null, so the first member always gets a header.
        var lastItem: GroupListItem? = current.firstOrNull()
        val mutableListItems = buildList<GroupListItem> {
            response.results.forEach { member ->
                if ((lastItem as? MemberItem)?.isAdmin != member.isAdmin) {
                    add(BooleanItem(member.isAdmin))
                }
                // Members already in the list are skipped and do not update lastItem.
                if (current.none { it is MemberItem && it.userId == member.user.id }) {
                    val item = MemberItem(member)
                    add(item)
                    lastItem = item
                }
            }
        }
        viewModel.groupState.value =
            viewModel.getGroupState().copy(
                members = mutableListItems + current,
                membersLoadState = LoadState.SUCCESS,
            )
    }
}
