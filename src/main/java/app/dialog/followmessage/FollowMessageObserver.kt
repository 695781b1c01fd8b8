/*
 * Handles the dialog's hasMessage changes (index 0) by recomputing sendStatus, and handles any
 * other index by dismissing the dialog.
 */
package app.dialog.followmessage

internal class FollowMessageObserver(val fragment: FollowMessageDialogFragment, val index: Int) : (Any?) -> Unit {

    override fun invoke(p0: Any?) {
        when (index) {
            0 -> {
                val viewModel = fragment.viewModel
                val value = viewModel.messageInput.value
                // Input "  " gives false even when hasMessage is true.
                viewModel.sendStatus.value =
                    value != null && !value.isBlank() && viewModel.hasMessage.value == true
            }
            else -> fragment.dismiss()
        }
    }
}
