/*
 * Handles a tap at a text offset by taking the first URL annotation that covers that offset, and
 * does nothing when there is none. If that link equals url, it calls onLinkClick when one is set;
 * any other link is opened through UrlOpener.
 */
package app.group.comments

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi
import app.ui.UrlOpener

@OptIn(ExperimentalTextApi::class)
class UrlClickHandler(
    private val annotatedText: AnnotatedString,
    private val url: String,
    private val onLinkClick: (() -> Unit)?,
    private val context: Context,
) : (Int) -> Unit {
    override fun invoke(offset: Int) {
        val annotation = annotatedText.getUrlAnnotations(offset, offset)
            .firstOrNull() ?: return
        if (annotation.item.url == url) {
            onLinkClick?.invoke()
        } else {
            UrlOpener.openUrl(context, annotation.item.url, null)
        }
    }
}
