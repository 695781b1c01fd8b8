/*
 * Function object that shows an error toast for any throwable, using the held context.
 */
package app.auth3

import android.content.Context
import app.ui.showErrorToast

// Bound reference to Context.showErrorToast.
class ShowToastReference(private val context: Context) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = context.showErrorToast(error)
}
