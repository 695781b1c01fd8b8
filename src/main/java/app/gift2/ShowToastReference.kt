/*
 * Shows an error toast for a Throwable through the fragment's context; requireContext throws when
 * the fragment is not attached.
 */
package app.gift2

import androidx.fragment.app.Fragment
import app.ui.showErrorToast

class ShowToastReference(
    private val fragment: Fragment
) : Function1<Throwable, Unit> {

    override fun invoke(th: Throwable) {
        fragment.requireContext().showErrorToast(th)
    }
}
