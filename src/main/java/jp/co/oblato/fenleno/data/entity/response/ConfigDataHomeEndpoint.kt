/*
 * Serializable home-screen entry whose optional deeplink is returned with the title appended as a
 * "title" query parameter.
 */
package jp.co.oblato.fenleno.data.entity.response

import android.net.Uri
import kotlinx.serialization.Serializable

@Serializable
data class ConfigDataHomeEndpoint(
    val title: String,
    val url: String,
    private val deeplink: String? = null,
) {
    /**
     * Null whenever deeplink is null; otherwise rebuilt from the parsed URI on each access.
     */
    val deeplinkWithTitle: String?
        get() = deeplink?.let {
            Uri.parse(it).buildUpon().appendQueryParameter("title", title).toString()
        }
}
