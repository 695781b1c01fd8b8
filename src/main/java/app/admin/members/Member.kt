/*
 * Holds a group member for the admin list, with enabled and admin flags in Compose state so rows
 * reading them recompose.
 */
package app.admin.members

import androidx.compose.runtime.mutableStateOf
import jp.co.oblato.fenleno.data.entity.response.GroupMember

data class Member(
    val userId: Int,
    val username: String,
    val imageUrl: String,
    val isMe: Boolean,
) {
    val enabledState = mutableStateOf(true)
    val adminState = mutableStateOf(false)

    val isAdmin: Boolean
        get() = adminState.value

    /**
     * Builds from a GroupMember's user and seeds the admin flag, which the primary constructor
     * leaves false.
     */
    constructor(member: GroupMember) : this(
        member.user.id,
        member.user.username,
        member.user.smallPhotoUrl,
        member.user.isMe,
    ) {
        adminState.value = member.isAdmin
    }

    fun setEnabled(enabled: Boolean) {
        this.enabledState.value = enabled
    }
}
