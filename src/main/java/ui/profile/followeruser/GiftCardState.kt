package ui.profile.followeruser

import app.ui.formatNumber
import jp.co.oblato.fenleno.data.entity.response.FollowerUser

/** One follower row: photo, name, the gift points they sent and the follow button's state. */
data class GiftCardState(
    @JvmField val iconUrl: String,
    @JvmField val name: String,
    @JvmField val giftAmount: String?,
    @JvmField val following: Boolean,
    @JvmField val followButtonHidden: Boolean,
    @JvmField val followButtonEnabled: Boolean,
) {
    constructor(user: FollowerUser) : this(
        iconUrl = user.smallPhotoUrl,
        name = user.username,
        giftAmount = user.brireToAmount?.let { formatNumber(it) },
        following = user.isFollowing,
        // The signed-in user's own row has no follow button; it is disabled while a toggle runs.
        followButtonHidden = user.isMe,
        followButtonEnabled = !user.isLoading,
    )
}
