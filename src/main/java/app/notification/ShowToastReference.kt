/*
 * Adapts a fragment into a function value that shows each throwable it receives as an error toast.
 */
package app.notification

import androidx.fragment.app.Fragment
import app.ui.showFragmentErrorToast

class ShowToastReference(
    private val f: Fragment,
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        f.showFragmentErrorToast(throwable)
    }
}
