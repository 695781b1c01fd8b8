package util

import android.content.Context
import dagger.hilt.EntryPoints
import jp.co.oblato.fenleno.R

/** Share text of a playlist. */
object GlUtils {
    /** The application's Hilt entry point of the given type. */
    @JvmStatic
    fun <T> getEntryPoint(context: Context, type: Class<T>): T = EntryPoints.get(context.applicationContext, type)

    /** The playlist's web address, the form its web deep link opens. */
    @JvmStatic
    fun playlistUrl(userId: String?, playlistId: String?) = "https://music.example/users/$userId/playlists/$playlistId"

    /** The owner's name, the playlist's title and its web address. */
    @JvmStatic
    fun buildShareText(context: Context, title: String?, ownerName: String?, userId: String?, playlistId: String?): String =
        context.getString(R.string.format_share_playlist, ownerName, title, playlistUrl(userId, playlistId))
}
