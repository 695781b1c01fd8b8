/*
 * Exposes a context's showErrorToast as a plain error-handler function.
 */
package brireto

import android.content.Context
import app.ui.showErrorToast

class ShowToastAdapter(private val receiver: Context) : (Throwable) -> Unit by receiver::showErrorToast
