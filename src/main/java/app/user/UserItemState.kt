/*
 * Holds one row's display data: fixed identity fields plus three Compose MutableState flags that
 * the row reads and callers flip to trigger recomposition. The secondary constructor maps a
 * UserDetail.
 */
package app.user

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import jp.co.oblato.fenleno.data.entity.response.UserDetail

class UserItemState(
    val id: Int,
    val username: String,
    val photoUrl: String,
    val isMe: Boolean,
    val userType: UserType,
    isFollowing: Boolean
) {
    val isFollowEnabled: MutableState<Boolean> = mutableStateOf(true)
    val isFollowing = mutableStateOf(isFollowing)
    val isDeleteEnabled: MutableState<Boolean> = mutableStateOf(true)

    constructor(user: UserDetail): this(
        id = user.id,
        username = user.username,
        photoUrl = user.smallPhotoUrl,
        isMe = user.isMe,
        userType = if (user.isOfficialUser) {
            // Official wins: a user with both the official and the live-available flag gets
            // OFFICIAL_USER.
            UserType.OFFICIAL_USER
        } else if (user.isLiveAvailableUser) {
            UserType.LIVE_AVAILABLE_USER
        } else {
            UserType.NORMAL_USER
        },
        isFollowing = user.isFollowing
    )
}
