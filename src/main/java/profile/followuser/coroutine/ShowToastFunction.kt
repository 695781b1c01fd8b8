/*
 * Shows an error toast for a throwable; the receiver must be a Context, or the cast throws.
 */
package profile.followuser.coroutine

import android.content.Context
import app.ui.showErrorToast

class ShowToastFunction(private val receiver: Any) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        (receiver as Context).showErrorToast(p1)
    }
}
