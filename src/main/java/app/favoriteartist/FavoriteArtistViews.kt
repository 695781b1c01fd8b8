package app.favoriteartist

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import jp.co.oblato.fenleno.data.entity.response.FavoriteArtist

/** Fills the edit-profile screen's favourite-artist row: one line of text per artist. */
object FavoriteArtistViews {
    @JvmStatic
    fun addArtists(context: Context, layout: LinearLayout, artists: List<FavoriteArtist>) {
        layout.removeAllViews()
        for (artist in artists) {
            layout.addView(TextView(context).apply { text = artist.favoriteArtist.name })
        }
    }
}
