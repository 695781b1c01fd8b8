package app.badges2

import android.content.Context
import app.ui.showToast

// Bound reference to Context.showToast.
class ShowToastFunction(private val receiver: Any?) : (Throwable) -> Unit {
    /**
     * Throws ClassCastException when receiver is not a Context.
     */
    override fun invoke(error: Throwable) {
        (receiver as Context).showToast(error)
    }
}
