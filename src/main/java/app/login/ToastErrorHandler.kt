/*
 * Shows an error as a fragment toast; a receiver that is not a Fragment makes the cast throw.
 */
package app.login

import androidx.fragment.app.Fragment
import app.ui.showFragmentErrorToast

internal class ToastErrorHandler(private val receiver: Any) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        (receiver as Fragment).showFragmentErrorToast(error)
    }
}
