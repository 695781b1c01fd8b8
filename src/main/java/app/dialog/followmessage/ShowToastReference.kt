package app.dialog.followmessage

import androidx.fragment.app.Fragment
import app.ui.showFragmentErrorToast

/** Shows an error event of the dialog's view model as a toast on [fragment]. */
internal class ShowToastReference(private val fragment: Fragment) : (Any?) -> Unit {

    /**
     * The payload must be a non-null Throwable, or the cast fails.
     */
    override fun invoke(p0: Any?) {
        fragment.showFragmentErrorToast(p0 as Throwable)
    }
}
