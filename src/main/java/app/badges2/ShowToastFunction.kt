/*
 * Shows an error toast for each Throwable it receives, using the stored receiver as the Context.
 */
package app.badges2

import android.content.Context
import app.ui.showErrorToast

// Bound reference to Context.showToast.
class ShowToastFunction(private val receiver: Any?) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        (receiver as Context).showErrorToast(error)
    }
}
