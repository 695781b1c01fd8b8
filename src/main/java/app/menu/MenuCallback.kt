/*
 * Runs one of three MenuSheetFragment actions on a single argument, chosen by caseIndex. The
 * actions are starting the export activity for a playback movie, opening song detail and closing
 * the sheet, or opening the playlists deep link. p1 must have the runtime type its case casts to,
 * or invoke throws ClassCastException.
 */
package app.menu

import android.net.Uri
import app.ui.UrlOpener
import jp.co.oblato.fenleno.data.entity.response.PlaybackMovie
import jp.co.oblato.fenleno.data.entity.response.Song
import jp.co.oblato.fenleno.jalvevel.JalveVelActivity
import navigator.CoreNavigatorImpl

/** Bound [MenuSheetFragment] actions taking one argument, selected by [caseIndex]. */
class MenuCallback(
    private val receiver: MenuSheetFragment,
    private val caseIndex: Int,
) : Function1<Any, Unit> {

    override fun invoke(p1: Any) {
        when (caseIndex) {
            0 -> {
                val frag = receiver
                // The navigator must be a CoreNavigatorImpl, because its context is used to build
                // the intent.
                val navigator = frag.coreNavigator as CoreNavigatorImpl
                val callback = JalveVelActivity.createIntent(
                    (p1 as PlaybackMovie).id,
                    navigator.context,
                )
                frag.startActivity(callback)
            }
            1 -> {
                receiver.startActivity(
                    (receiver.coreNavigator as CoreNavigatorImpl).createSongDetailIntent(p1 as Song),
                )
                // Only this case closes the sheet, and only after the activity has been started.
                receiver.dismiss()
            }
            else -> {
                val playlistId = p1 as Int
                val frag = receiver
                val authority = Uri.parse("fenleno://account/playlists")
                    .buildUpon()
                    .appendQueryParameter("movie_id", playlistId.toString())
                    .build()
                    .toString()
                val context = frag.requireContext()
                val config = null
                UrlOpener.openUrl(context, authority, config)
            }
        }
    }
}
