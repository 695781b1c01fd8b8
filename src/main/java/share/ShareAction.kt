/*
 * The constructor slots are typed loosely and cast in invoke. The first must be a Context, the
 * next four are nullable Strings passed in order to GlUtils.buildShareText, and the sixth must be
 * a NavController. A value of another type throws ClassCastException only when the callback runs.
 * Any mode other than 0 or 1 does nothing.
 */
package share

import androidx.compose.runtime.MutableState
import androidx.core.app.ShareCompat
import androidx.navigation.NavController
import util.GlUtils

// Shared body of two callbacks, selected by [mode]:
// 0 passes the built share text to ShareIntents, 1 opens the system share chooser
// (both then pop the back stack).
internal class ShareAction(val contextOrStartState: Any?, val textOrRange: Any?, val textOrEndState: Any?, val textOrBounds: Any?, val textOrRef: java.io.Serializable?, val navControllerOrRef: Any?, val mode: Int) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                val context = contextOrStartState as android.content.Context
                val url = GlUtils.buildShareText(context, textOrRange as String?, textOrEndState as String?, textOrBounds as String?, textOrRef as String?)
                // The built text goes in as the second argument, and the third argument is null.
                app.ui.ShareIntents.shareToTwitter(context, url, null)
                val nc = navControllerOrRef as NavController
                // The pop runs after shareToTwitter returns, so the current destination leaves the
                // back stack.
                nc.popBackStack()
            }
            1 -> {
                val context = contextOrStartState as android.content.Context
                val shareText = GlUtils.buildShareText(context, textOrRange as String?, textOrEndState as String?, textOrBounds as String?, textOrRef as String?)
                val shareIntentBuilder = ShareCompat.IntentBuilder(context)
                // The chooser title is set from a string resource id and resolved by the builder.
                val shareIntent = shareIntentBuilder.setChooserTitle(jp.co.oblato.fenleno.R.string.action_choose_app)
                val typedShareIntent = shareIntent.setType("text/plain")
                val plainShareIntent = typedShareIntent.setText(shareText as CharSequence?)
                // startChooser launches the system chooser and returns, so the pop below runs at
                // once.
                plainShareIntent.startChooser()
                val nc = navControllerOrRef as NavController
                nc.popBackStack()
            }
        }
    }
}
