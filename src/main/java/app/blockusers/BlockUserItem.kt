/*
 * Row model for a blocked user, built from plain fields or from a User, that also holds Compose
 * state for its checked and enabled flags.
 */
package app.blockusers

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import jp.co.oblato.fenleno.data.entity.response.User

data class BlockUserItem(
    val userId: Int,
    val username: String,
    val photoUrl: String,
) {
    /**
     * Because these flags are declared outside the constructor, equals and hashCode ignore them,
     * and copy gives the new item fresh flags set to true.
     */
    val checkedState: MutableState<Boolean> = mutableStateOf(true)
    val enabledState: MutableState<Boolean> = mutableStateOf(true)

    constructor(user: User) : this(
        userId = user.id,
        username = user.username,
        photoUrl = user.smallPhotoUrl,
    )
}
