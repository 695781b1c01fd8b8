/*
 * Flattens a response Song into a parcelable model of display-ready fields.
 */
package jp.co.oblato.fenleno.data.entity

import android.os.Parcelable
import jp.co.oblato.fenleno.data.entity.response.Song
import kotlinx.parcelize.Parcelize

@Parcelize
data class SongUiModel(
    val id: Int,
    val title: String,
    val artistName: String,
    val imageUrl: String,
    val isExportable: Boolean,
    val description: String
) : Parcelable {
    /**
     * A null imageUrl becomes an empty string. The description is the provider name alone or, with
     * provider A and a non-empty songHead B, "A / B".
     */
    constructor(song: Song) : this(
        id = song.id,
        title = song.title,
        artistName = song.artist.name,
        imageUrl = song.imageUrl.orEmpty(),
        isExportable = song.isExportable,
        description = if (song.songHead.isNullOrEmpty()) {
            song.provider.name
        } else {
            "${song.provider.name} / ${song.songHead}"
        }
    )
}
