/*
 * Shows each received Throwable as an error toast through the held Context.
 */
package app.dispatch2

import android.content.Context
import app.ui.showErrorToast

class ToastErrorHandler(private val listener: Any) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        (listener as Context).showErrorToast(p1)
    }
}
