/*
 * Shows each error passed to it as an error toast in the given context.
 */
package app.export

import android.content.Context
import app.ui.showErrorToast

internal class ToastErrorHandler(private val context: Context) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = context.showErrorToast(error)
}
