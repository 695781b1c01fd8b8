/*
 * Handles a callback value for WelriVikActivity based on kind: kind 0 appends a string to the text
 * input, and any other kind treats the value as a ShareTarget and opens the matching share flow
 * with the view model's caption.
 */
package app.share2

import androidx.core.app.ShareCompat
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.elreria.share.WelriVikActivity
import kotlin.jvm.functions.Function1
import app.ui.ShareIntents

class WelriVikHandler(
    private val kind: Int,
    private val activity: WelriVikActivity,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The cast throws if a kind-0 caller passes anything but a String.
                val s = p1 as String
                activity.binding.textInput.append(s)

            }

            else -> {
                // Twitter and the app chooser read captionLiveData and throw if its value is null,
                // Facebook uses the plain caption field, and other targets do nothing.
                when (p1 as ShareTarget) {
                    ShareTarget.TWITTER -> ShareIntents.shareToTwitter(
                        activity,
                        activity.viewModel.captionLiveData.value!!,
                        null
                    )

                    ShareTarget.FACEBOOK -> ShareIntents.shareToFacebook(
                        activity,
                        activity.viewModel.caption,
                        null
                    )

                    ShareTarget.APPS -> ShareCompat.IntentBuilder(activity)
                        .setChooserTitle(R.string.action_choose_app)
                        .setType("text/plain")
                        .setText(activity.viewModel.captionLiveData.value!!)
                        .startChooser()

                    else -> {}
                }
            }
        }
    }
}
