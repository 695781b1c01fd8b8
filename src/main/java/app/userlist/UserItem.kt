package app.userlist

import androidx.compose.runtime.mutableStateOf
import jp.co.oblato.fenleno.data.entity.response.UserDetail

class UserItem(user: UserDetail) {
    val userId = user.id
    val username = user.username
    val photoUrl = user.smallPhotoUrl
    val isMe = user.isMe
    /**
     * The official badge wins when both flags are set.
     */
    val userType = when {
        user.isOfficialUser -> UserBadgeType.OFFICIAL_USER
        user.isLiveAvailableUser -> UserBadgeType.LIVE_AVAILABLE_USER
        else -> UserBadgeType.NORMAL_USER
    }

    /**
     * Compose state, so a row recomposes when follow status, visibility or follower count changes.
     */
    val visibleState = mutableStateOf(true)
    val followingState = mutableStateOf(user.isFollowing)
    val followersCountState = mutableStateOf(user.followersCount)
}
