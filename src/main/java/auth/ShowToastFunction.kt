/*
 * Shows an error toast for each Throwable through the receiver, which must be a Fragment.
 */
package auth

import androidx.fragment.app.Fragment
import app.ui.showFragmentErrorToast

class ShowToastFunction(private val receiver: Any) :
    
    Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        (receiver as Fragment).showFragmentErrorToast(p1)
    }
}
