/*
 * One group row, with request status and enabled state that Compose can observe.
 */
package app.groups

import androidx.compose.runtime.mutableStateOf
import jp.co.oblato.fenleno.data.entity.GroupRequestStatus

data class ResultGroup(
    val id: Int,
    val name: String,
    val imageUrl: String,
    val usersCount: String,
    val userMoviesCount: String,
) {
    /**
     * Because these are declared in the body, equals, hashCode and copy ignore them, and a copy
     * starts with NO_REQUEST and enabled true.
     */
    val requestStatus = mutableStateOf(GroupRequestStatus.NO_REQUEST)
    val enabled = mutableStateOf(true)

    fun setEnabled(value: Boolean) {
        enabled.value = value
    }

    fun setRequestStatus(status: GroupRequestStatus) {
        requestStatus.value = status
    }
}
