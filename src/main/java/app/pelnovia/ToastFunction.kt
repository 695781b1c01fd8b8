/*
 * Function object that shows an error toast for a Throwable, casting its receiver to Context.
 */
package app.pelnovia

import android.content.Context
import app.ui.showErrorToast

class ToastFunction(private val receiver: Any) : ((Throwable) -> Unit) {
    override fun invoke(error: Throwable) {
        (receiver as Context).showErrorToast(error)
    }
}
