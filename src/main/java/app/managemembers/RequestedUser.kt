/*
 * Join-request user with approve and reject Compose flags, both initially enabled.
 */
package app.managemembers

import androidx.compose.runtime.mutableStateOf

data class RequestedUser(val userId: Int, val username: String, val imageUrl: String) {
    @JvmField val approveEnabled = mutableStateOf(true)
    val rejectEnabled = mutableStateOf(true)
}
