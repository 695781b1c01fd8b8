package ui.profile.followeruser

import jp.co.oblato.fenleno.profile.followeruser.FollowerUsersViewModel

internal suspend fun FollowerUsersViewModel.collectFollowerUsers(action: (Event?) -> Unit) {
    // Suspends while collecting; only FOLLOWER_USERS events reach action.
    eventBus.flow.filterEventType(EventType.FOLLOWER_USERS).collect { action(it) }
}
