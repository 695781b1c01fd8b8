package galrilio

import android.app.Activity
import app.ui.showErrorToast
import jp.co.oblato.fenleno.auth.TwitterWebViewActivity

/**
 * The Twitter web view screen's callbacks, one class picked by kind: 0 loads the sign-in page the
 * view model fetched, 1 shows a failure and closes, 2 closes once the connect request is done (a
 * throwable there is its failure), 3 walks the web view's history back before closing.
 */
class BadgeToggleListener(private val activity: TwitterWebViewActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> activity.webView.loadUrl(value as String)
            3 -> if (activity.webView.canGoBack()) activity.webView.goBack() else activity.finish()
            else -> {
                if (value is Throwable) {
                    activity.showErrorToast(value)
                } else if (kind == 2) {
                    activity.setResult(Activity.RESULT_OK)
                }
                activity.finish()
            }
        }
    }
}
