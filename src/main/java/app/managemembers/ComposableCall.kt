/*
 * Callable composable that shows the approve dialog for the user when kind is 0, and the reject
 * dialog for any other kind.
 */
package app.managemembers

import androidx.compose.runtime.Composable

class ComposableCall(
    private val kind: Int,
    private val user: RequestedUser,
    private val onItemClick: () -> Unit,
    private val onButtonClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                ApproveJoinRequestDialog(user, onItemClick, onButtonClick)
            }

            else -> {
                RejectJoinRequestDialog(user, onItemClick, onButtonClick)
            }
        }
    }
}
