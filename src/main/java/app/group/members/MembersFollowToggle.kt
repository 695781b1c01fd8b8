/*
 * Toggles a group member's follow state. A logged-out user only gets an account error event.
 * Otherwise the row is disabled around a follow or unfollow request and its state is flipped
 * afterwards.
 */
package app.group.members

import app.event2.AccountErrorEvent
import app.event2.AccountErrorType
import jp.co.oblato.fenleno.data.entity.LoginRequiredAction
import jp.co.oblato.fenleno.group.members.MembersViewModel

internal suspend fun MembersViewModel.toggleFollow(member: MemberItemState) {
    if (!account.isLoggedIn()) {
        eventBus.emitEvent(
            AccountErrorEvent(
                AccountErrorType.NOT_LOGGED_IN,
                LoginRequiredAction.GROUP_MEMBERS_FOLLOW,
            ),
        )
        return
    }

    // enabled stays false while the suspending request runs and is set back only after it returns.
    member.enabled.value = false

    // Follow or unfollow depending on the current state, then flip it once the request completes.
    val currentlyFollowing = member.following.value
    if (currentlyFollowing) {
        pagingRepository.unfollowUser(member.userId)
    } else {
        pagingRepository.followUser(member.userId, null)
    }
    member.following.value = !currentlyFollowing
    member.enabled.value = true
}
