/*
 * Adapts a Throwable callback so that the error is shown as a toast on the given context.
 */
package ui.profile.followeruser

import android.content.Context
import app.ui.showErrorToast

internal class ToastErrorHandler(
    private val context: Context,
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        context.showErrorToast(error)
    }
}
