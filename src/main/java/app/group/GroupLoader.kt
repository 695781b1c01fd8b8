/*
 * Fetches a group by id or, when no id is given, by screen name, and publishes it through the
 * GroupViewModel's groupState. Member-only data, namely the running broadcast, live availability
 * and whether the account lacks a phone, is fetched only for users already in the group. The view
 * model's id, screen name and flags are set before the SUCCESS state is posted; then the current
 * tab may be reloaded and members are loaded.
 */
package app.group

import jp.co.oblato.fenleno.data.entity.ErrorResponse
import jp.co.oblato.fenleno.data.entity.GroupRequestStatus
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.response.BroadcastingLive
import jp.co.oblato.fenleno.data.entity.response.LiveAvailability
import jp.co.oblato.fenleno.group.GroupViewModel

class GroupLoader(
    private val viewModel: GroupViewModel,
    private val groupId: Int?,
    private val screenName: String?,
    private val shouldRefresh: Boolean,
) {

    suspend fun load() {
        viewModel.groupState.value = viewModel.getGroupState().copy(loadState = LoadState.LOADING)

        val group = if (groupId == null) {
            // With neither id nor screen name there is nothing to look up, so the load throws a
            // 404 ErrorResponse before any request.
            val sn = screenName ?: throw ErrorResponse(404, "")
            viewModel.groupRepository.groupApiClient.getViewGroup(sn)
        } else {
            viewModel.groupRepository.groupApiClient.getViewGroup(groupId)
        }

        val requestStatus = group.me.groupRequestStatus

        var broadcastingLive: BroadcastingLive? = null
        var liveAvailability: LiveAvailability? = null
        var isRequiredCheckRegisteredPhone = false

        // Non-members get null broadcast and availability and a false phone check, which overwrite
        // any values left from a previous load.
        if (requestStatus == GroupRequestStatus.ALREADY_MEMBER) {
            broadcastingLive = group.broadcastingLive
            liveAvailability = viewModel.userRepository.fetchLiveAvailability()
            val account = viewModel.accountRepository.getAccountInfo()
            isRequiredCheckRegisteredPhone = account.phone == null
        }

        viewModel.groupId = group.id
        viewModel.screenName = group.screenName
        viewModel.liveAvailability = liveAvailability
        viewModel.isRequiredRegisteredPhoneCheck = isRequiredCheckRegisteredPhone

        viewModel.groupState.value =
            viewModel.getGroupState().copy(
                loadState = LoadState.SUCCESS,
                name = group.name,
                imageUrl = group.mediumImageUrl,
                description = group.description,
                usersCount = group.usersCount,
                userMoviesCount = group.userMoviesCount,
                isAdmin = group.me.isAdmin,
                requestStatus = requestStatus,
                broadcastingLive = broadcastingLive,
                isEnableToBroadcastingLive = group.me.isEnableToBroadcastingLive,
            )

        if (shouldRefresh) {
            viewModel.loadForCurrentTab()
        }

        // groupOrder is cleared just before loadMembers, so that call sees no order from an
        // earlier load.
        viewModel.groupOrder = null
        viewModel.loadMembers()
    }
}
