/*
 * Row model built from a GroupMember's user, with a Compose flag that starts true.
 */
package app.managemembers

import androidx.compose.runtime.mutableStateOf
import jp.co.oblato.fenleno.data.entity.response.GroupMember

data class MemberItem(
    val userId: Int,
    val username: String,
    val imageUrl: String,
    val isMe: Boolean,
) {
    constructor(member: GroupMember) : this(
        member.user.id,
        member.user.username,
        member.user.smallPhotoUrl,
        member.user.isMe,
    )

    /**
     * Declared in the body, so it is left out of equals and copy.
     */
    val checkedState = mutableStateOf(true)
}
