/*
 * Loads the next page for the manage-members screen, with searchKeyword and roleFilter serving as
 * the paging cursors for requests and members. If roleFilter holds a cursor, that page of members
 * is appended to those already loaded. Otherwise join requests are paged with searchKeyword. After
 * the last request page, the first members page is fetched and its cursor is stored in roleFilter,
 * so later calls continue with members.
 */
package app.managemembers

import agreeterms.ui.AppUtils
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.group.settings.managemembers.ManageMembersViewModel

suspend fun loadJoinRequests(
    viewModel: ManageMembersViewModel,
    groupId: Int
) {
    viewModel.uiState.value = viewModel.uiState.value.copy(
        loadState = PagingLoadState.Loading
    )

    val filter = viewModel.roleFilter
    if (filter != null) {
        val members = viewModel.repository.getGroupMembersByIds(filter)
        val currentState = viewModel.uiState.value
        // The fetched members are placed after those already loaded.
        val merged = currentState.members.filterIsInstance<MemberItem>() + members.results.map { MemberItem(it) }
        val seen = HashSet<Int>()
        val filtered = ArrayList<MemberItem>()
        for (item in merged) {
            if (AppUtils.addIfAbsent(item.userId, seen)) filtered.add(item)
        }
        // nameFilter takes the cursor just used and roleFilter the next one; a null next ends
        // member paging.
        viewModel.nameFilter = filter
        viewModel.roleFilter = members.next
        viewModel.uiState.value = viewModel.uiState.value.copy(
            loadState = PagingLoadState.NotLoading(members.next == null),
            members = filtered,
            membersCount = members.count
        )
        return
    }

    // Join requests are paged first; once they are exhausted, the first page of members is loaded.
    val key = viewModel.searchKeyword
    val requests = if (key != null) {
        viewModel.repository.groupApiClient.getJoinRequests(key)
    } else {
        viewModel.repository.groupApiClient.getJoinRequests(groupId)
    }
    val currentState = viewModel.uiState.value
    // New requests go after those already shown, and the loop keeps one entry per userId.
    val merged = currentState.requestedUsers.filterIsInstance<RequestedUser>() + requests.results.map { RequestedUser(it.id, it.username, it.smallPhotoUrl) }
    val seen = HashSet<Int>()
    val filtered = ArrayList<RequestedUser>()
    for (item in merged) {
        if (AppUtils.addIfAbsent(item.userId, seen)) filtered.add(item)
    }
    // While more request pages exist, NotLoading(false) marks pagination as unfinished, and the
    // members are left untouched.
    if (requests.next != null) {
        viewModel.searchKeyword = requests.next
        viewModel.uiState.value = viewModel.uiState.value.copy(
            loadState = PagingLoadState.NotLoading(false),
            requestedUsers = filtered,
            requestedUsersCount = requests.count
        )
    } else {
        // On the last request page the request cursor is cleared, and the member list is replaced
        // with the first members page rather than merged.
        val members = viewModel.repository.getGroupMembers(groupId)
        viewModel.searchKeyword = null
        viewModel.roleFilter = members.next
        viewModel.uiState.value = viewModel.uiState.value.copy(
            loadState = PagingLoadState.NotLoading(members.next == null),
            requestedUsers = filtered,
            requestedUsersCount = requests.count,
            members = members.results.map { MemberItem(it) },
            membersCount = members.count
        )
    }
}
