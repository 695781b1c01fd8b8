/*
 * Works as one function object with two behaviours chosen by mode. Mode 0 builds the term WebView
 * the same way as the dialog's inline factory: it passes firstState to WebViewHandler, stores the
 * view in secondState and returns it. In any other mode the two states hold numeric bounds and it
 * returns a Boolean. firstState is the lower bound and secondState the upper bound.
 */
package agreeterms.ui

import android.content.Context
import android.view.MotionEvent
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.runtime.MutableState

class AgreeTermsWebViewLambda(
    val firstState: MutableState<Any?>,
    val secondState: MutableState<Any?>,
    val mode: Int,
) : Function1<Any, Any> {
    override fun invoke(obj: Any): Any {
        // The fields are read into locals in swapped order, so mutableState is secondState and
        // mutableState2 is firstState.
        val mutableState: MutableState<Any?> = this.secondState
        val mutableState2: MutableState<Any?> = this.firstState
        return when (mode) {
            0 -> {
                val context = obj as Context
                val webView = WebView(context)
                webView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                webView.webViewClient = WebViewHandler(mutableState2, 0)
                val settings = webView.settings
                settings.javaScriptEnabled = true
                settings.userAgentString =
                    webView.settings.userAgentString + " " + "FENLENO" + "/" + "13.0.9"
                // The new view is published to secondState before it is returned, so callers
                // holding that state can reach it.
                mutableState.value = webView
                webView
            }
            else -> {
                // True when the touch lies outside the range between the two bounds
                val motionEvent = obj as MotionEvent
                // With bounds 100 and 300, an x of 50 or 300 gives true and an x of 200 gives
                // false; both states must hold Numbers or the cast throws.
                motionEvent.x <= (mutableState2.value as Number).toFloat() || (mutableState.value as Number).toFloat() <= motionEvent.x
            }
        }
    }
}
