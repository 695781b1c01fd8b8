/*
 * Holds a member and two callbacks so a composable can be called later as a plain function,
 * drawing either the delete dialog or the member row.
 */
package app.managemembers

import androidx.compose.runtime.Composable

// Kind 0 -> DeleteMemberDialog
// Other kinds -> MemberItem
class ComposeScreenLambda(private val state: MemberItem, private val onConfirm: () -> Unit, private val onDismiss: () -> Unit, private val kind: Int) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> DeleteMemberDialog(state, onConfirm, onDismiss)
            else -> MemberItem(state, onConfirm, onDismiss)
        }
    }
}
