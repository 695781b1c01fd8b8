/*
 * Shows a toast for the argument: kinds 0 and 1 cast it to Throwable for an error toast, and other
 * kinds use its Int value. An argument of the wrong type throws ClassCastException.
 */
package movie.ui

import androidx.fragment.app.Fragment
import app.ui.showFragmentErrorToast
import app.ui.showFragmentToast

class ShowToastReference(private val fragment: Fragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0, 1 -> fragment.showFragmentErrorToast(p1 as Throwable)
            else -> fragment.showFragmentToast((p1 as Number).toInt())
        }
    }
}
