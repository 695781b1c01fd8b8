package app.share2

import android.content.Context
import app.ui.showErrorToast

/**
 * Bound reference to Context.showErrorToast. The receiver must be a Context, or the cast in invoke
 * throws.
 */
class ShowToastFunction(private val receiver: Any?) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        (receiver as Context).showErrorToast(p1)
    }
}
