/*
 * Runs one share or report action chosen by caseIndex, then calls onDone. Indices 0/3/10, 1/4/11
 * and 2/5/12 share text to Twitter, share the URL to Facebook, or open the system chooser with
 * plain text, using any ShareContent. Cases 7 to 9 do the same three shares with a
 * LiveResultShare's image. Case 6 opens a live report URL, and every other index opens the
 * playback movie's report URL. onDone runs after the action in every branch, unless the action
 * throws first.
 */
package app.menu

import android.content.Context
import androidx.core.app.ShareCompat
import app.ui.ShareIntents
import app.ui.UrlOpener
import jp.co.oblato.fenleno.R

/** Share and report actions of the share menu; [caseIndex] picks the target and content kind. */
class ShareAction(
    private val context: Context,
    private val data: ShareContent,
    private val onDone: () -> Unit,
    private val caseIndex: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (caseIndex) {
            0, 3, 10 -> {
                ShareIntents.shareToTwitter(
                    context,
                    data.formatShareText(context),
                    null,
                )
                onDone()
            }
            1, 4, 11 -> {
                ShareIntents.shareToFacebook(
                    context,
                    data.getShareUrl(),
                    null,
                )
                onDone()
            }
            2, 5, 12 -> {
                val shareText = data.formatShareText(context)
                // The chooser is titled from a string resource and carries the formatted share
                // text.
                ShareCompat.IntentBuilder(context)
                    .setChooserTitle(R.string.action_choose_app)
                    .setType("text/plain")
                    .setText(shareText)
                    .startChooser()
                onDone()
            }
            6 -> {
                val context = this.context
                // data must be a LiveAudienceShare here; any other ShareContent throws
                // ClassCastException.
                val reportUrl = (data as LiveAudienceShare).live.reportUrl ?: ""
                UrlOpener.openUrl(context, reportUrl, null)
                onDone()
            }
            7 -> {
                // Cases 7 and 8 attach the result image where cases 0 and 1 pass null.
                ShareIntents.shareToTwitter(
                    context,
                    data.formatShareText(context),
                    (data as LiveResultShare).imageUri,
                )
                onDone()
            }
            8 -> {
                ShareIntents.shareToFacebook(
                    context,
                    data.getShareUrl(),
                    (data as LiveResultShare).imageUri,
                )
                onDone()
            }
            9 -> {
                // Case 9 shares only the image stream, with no text.
                ShareCompat.IntentBuilder(context)
                    .setChooserTitle(R.string.action_choose_app)
                    .setType("image/*")
                    .setStream((data as LiveResultShare).imageUri)
                    .startChooser()
                onDone()
            }
            else -> {
                // data must be a MoviePlaybackState for any unlisted index, or the cast throws.
                UrlOpener.openUrl(
                    context,
                    (data as MoviePlaybackState).movie.reportUrl,
                    null,
                )
                onDone()
            }
        }
    }
}
