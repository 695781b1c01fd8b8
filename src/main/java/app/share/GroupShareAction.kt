/*
 * Shares a group from a navigation destination and then pops that destination off the back stack.
 * kind chooses the channel: 0 posts the format_share_group text to Twitter, 1 offers it through
 * the system chooser, and any other value goes to Facebook.
 */
package app.share

import android.content.Context
import androidx.core.app.ShareCompat
import androidx.navigation.NavController
import app.ui.ShareIntents
import com.google.android.gms.internal.measurement.EventInputRules
import jp.co.oblato.fenleno.R

class GroupShareAction(
    val context: Context,
    val groupName: String,
    val screenName: String,
    val navController: NavController,
    val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                // The text is built from groupName and EventInputRules.f(screenName) through the
                // format_share_group string resource; branch 1 builds it the same way.
                val groupUrl = context.getString(
                    R.string.format_share_group,
                    groupName,
                    EventInputRules.f(screenName)
                )
                ShareIntents.shareToTwitter(context, groupUrl, null)
                // popBackStack runs right after the share intent starts, whichever branch is
                // taken.
                navController.popBackStack()
            }

            1 -> {
                val groupUrl = context.getString(
                    R.string.format_share_group,
                    groupName,
                    EventInputRules.f(screenName)
                )
                ShareCompat.IntentBuilder(context)
                    .setChooserTitle(R.string.action_choose_app)
                    .setType("text/plain")
                    .setText(groupUrl)
                    .startChooser()
                navController.popBackStack()
            }

            else -> {
                // Facebook gets the group's link alone rather than the format_share_group text.
                ShareIntents.shareToFacebook(
                    context,
                    EventInputRules.f(screenName),
                    null,
                )
                navController.popBackStack()
            }
        }
    }
}
