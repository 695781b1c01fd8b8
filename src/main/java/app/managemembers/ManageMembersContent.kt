/*
 * Captures every argument of ManageMembersContent so the screen body can be passed around and
 * composed later as a no-argument composable.
 */
package app.managemembers

import androidx.compose.runtime.Composable

// Re-runs ManageMembersContent with the captured arguments
class ManageMembersContentLambda(
    private val state: ManageMembersUiState,
    private val onLoadMore: () -> Unit,
    private val onMemberAction: (Any) -> Unit,
    private val onApprove: (Any) -> Unit,
    private val onReject: (Any) -> Unit,
    private val onRequestAction: (Any) -> Unit,
    private val onReload: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // The captured values are forwarded in the same order they were taken in.
        ManageMembersContent(state, onLoadMore, onMemberAction, onApprove, onReject, onRequestAction, onReload)
    }
}
