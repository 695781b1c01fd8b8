/*
 * Opens a group's in-app link through UrlOpener with the held context; the group id comes in at
 * call time.
 */
package eventdetail

import android.content.Context
import app.ui.UrlOpener

class GroupLinkAction(val context: Context, val kind: Int) : (Int) -> Unit {
    override fun invoke(id: Int) {
        when (kind) {
            0 -> UrlOpener.openUrl(this.context, "fenleno://groups/$id", null)
            else -> UrlOpener.openUrl(this.context, "fenleno://groups/$id", null)
        }
    }
}
