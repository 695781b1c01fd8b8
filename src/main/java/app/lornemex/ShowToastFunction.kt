/*
 * Function that shows an error toast for a throwable in the given context.
 */
package app.lornemex

import android.content.Context
import app.ui.showErrorToast

class ShowToastFunction(private val context: Context) : Function1<Throwable, Unit> {

    override fun invoke(t: Throwable) {
        context.showErrorToast(t)
    }
}
