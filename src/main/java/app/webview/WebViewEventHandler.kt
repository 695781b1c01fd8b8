/*
 * Reacts to web view activity events, with kind fixed at construction. Kind 0 steps back through
 * the web view history and finishes the activity once there is nothing left to go back to; any
 * other kind takes a WebViewUiState and carries out its pending load request and then its pending
 * error, each cleared in the view model before it is acted on.
 */
package app.webview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.core.ui.webview.WebViewActivity
import app.ui.showErrorToast
import app.ui.showToastRes
import ui.AppLog

// Kind 0 handles the back press; any other kind handles a WebViewUiState update.
class WebViewEventHandler(private val activity: WebViewActivity, private val kind: Int) : (Any) -> Unit {
    override fun invoke(any: Any) {
        when (kind) {
            0 -> if (activity.webView.canGoBack()) activity.webView.goBack() else activity.finish()
            else -> {
                // An argument that is not a WebViewUiState throws here.
                val e = any as WebViewUiState
                e.loadEvent?.let { (u, openExternally, postData) ->
                    // Clear the request so it is handled only once.
                    activity.viewModel.uiState.value = activity.viewModel.uiState.value?.copy(loadEvent = null)
                    when {
                        // External requests go to whatever app handles ACTION_VIEW; with no such
                        // app the error is logged and a toast shown rather than the exception
                        // escaping.
                        openExternally -> try {
                            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(u)))
                        } catch (ex: ActivityNotFoundException) {
                            AppLog.logError()
                            showToastRes(R.string.error_open_url, activity)
                        }
                        // A POST body, such as the one LoadUrlCoroutine builds for the connect
                        // endpoint, takes precedence over a plain GET.
                        postData != null -> activity.webView.postUrl(u, postData)
                        else -> activity.webView.loadUrl(u)
                    }
                }
                // Checked after the load request, so one state can cause both a load and an error
                // toast.
                e.error?.let {
                    activity.viewModel.uiState.value = activity.viewModel.uiState.value?.copy(error = null)
                    activity.showErrorToast(it)
                }
            }
        }
    }
}
