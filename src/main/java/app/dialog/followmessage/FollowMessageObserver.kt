package app.dialog.followmessage

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class FollowMessageObserver(val fragment: FollowMessageDialogFragment, val index: Int) :
    Function1<Any?, Unit>, Lambda<Unit>(1) {

    override fun invoke(p0: Any?) {
        when (index) {
            0 -> {
                val viewModel = fragment.viewModel
                // Sending is allowed only when the input is non-blank and hasMessage is exactly
                // true. A null hasMessage counts as false.
                val value = viewModel.messageInput.value as String?
                viewModel.sendStatus.value =
                    value != null && !value.isBlank() && viewModel.hasMessage.value == true
            }
            else -> fragment.dismiss()
        }
    }
}
