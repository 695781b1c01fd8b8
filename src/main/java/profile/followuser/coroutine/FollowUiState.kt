package profile.followuser.coroutine

import jp.co.oblato.fenleno.data.entity.response.FollowUser

/** One followed user's row: photo, name, the follow button's state and whether pushes are on. */
data class FollowUiState(
    @JvmField val iconUrl: String,
    @JvmField val name: String,
    @JvmField val following: Boolean,
    @JvmField val followButtonHidden: Boolean,
    @JvmField val followButtonEnabled: Boolean,
    @JvmField val notificationOn: Boolean,
) {
    constructor(user: FollowUser) : this(
        iconUrl = user.smallPhotoUrl,
        name = user.username,
        following = user.isFollowing,
        // The signed-in user's own row has no follow button; it is disabled while a toggle runs.
        followButtonHidden = user.isMe,
        followButtonEnabled = !user.isLoading,
        notificationOn = user.movieMobilePush || user.liveMobilePush,
    )
}
