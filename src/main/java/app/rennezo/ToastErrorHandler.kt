package app.rennezo

import androidx.fragment.app.Fragment
import app.ui.showErrorToast

/**
 * Shows a toast on [fragment] for every reported error.
 */
class ToastErrorHandler(
    val fragment: Fragment,
    val variant: Int
) : Function1<Throwable, Unit> {

    /**
     * Runs once per reported error; the error goes to showToast unchanged.
     */
    override fun invoke(p0: Throwable) {
        when (variant) {
            0 -> fragment.requireContext().showErrorToast(p0)
            else -> fragment.requireContext().showErrorToast(p0)
        }
    }
}
