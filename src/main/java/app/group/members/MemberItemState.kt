/*
 * Holds the display data for one group member, copied once from a GroupMember when it is built.
 * Follow status and button enablement are Compose MutableState, so the UI recomposes when either
 * changes.
 */
package app.group.members

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import jp.co.oblato.fenleno.data.entity.UserPresenceStatus
import jp.co.oblato.fenleno.data.entity.response.GroupMember

class MemberItemState(member: GroupMember) {
    val userId: Int = member.user.id
    val username: String = member.user.username
    val imageUrl: String = member.user.smallPhotoUrl
    val isMe: Boolean = member.user.isMe

    val status: UserPresenceStatus = member.presence.presenceStatus
    val statusText: String = member.presence.text
    /**
     * Set once from member.user.isFollowing, and after that only writes to this state change it.
     */
    val following: MutableState<Boolean> = mutableStateOf(member.user.isFollowing)
    val enabled: MutableState<Boolean> = mutableStateOf(true)

    override fun toString(): String {
        return "Member(userId=$userId, username=$username, imageUrl=$imageUrl, isMe=$isMe, status=$status, statusText=$statusText)"
    }

    /**
     * Uses the same six fields as equals and leaves out following and enabled.
     */
    override fun hashCode(): Int {
        var result = userId
        result = 31 * result + username.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + (if (isMe) 1 else 0)
        result = 31 * result + status.hashCode()
        result = 31 * result + statusText.hashCode()
        return result
    }

    /**
     * Two states that differ only in following or enabled are equal, so comparisons on this type
     * do not detect a follow toggle.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MemberItemState) return false

        if (userId != other.userId) return false
        if (username != other.username) return false
        if (imageUrl != other.imageUrl) return false
        if (isMe != other.isMe) return false
        if (status != other.status) return false
        if (statusText != other.statusText) return false

        return true
    }
}
