/*
 * Acts on one shared state according to its mode: it reloads a WebView, sets a Unit signal or
 * clears the value.
 */
package agreeterms.ui

import android.webkit.WebView
import androidx.compose.runtime.MutableState

class AgreeTermsReloadLambda(
    val state: MutableState<Any?>,
    val mode: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0 -> {
                // Mode 0 does nothing if the state holds no WebView yet.
                val webView = state.value as WebView?
                webView?.reload()
            }

            1 -> state.value = Unit
            else -> state.value = null
        }
    }
}
