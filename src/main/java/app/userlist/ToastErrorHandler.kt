/*
 * Acts as an error callback that hands each throwable to the fragment's showFragmentErrorToast.
 */
package app.userlist

import androidx.fragment.app.Fragment
import app.ui.showFragmentErrorToast

internal class ToastErrorHandler(
    private val fragment: Fragment,
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        fragment.showFragmentErrorToast(throwable)
    }
}
