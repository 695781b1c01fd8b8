/*
 * Holds one text value and its font size, read from the JSON key font_size and passed as a
 * Parcelable.
 */
package jp.co.oblato.fenleno.data.entity.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class SongCharacter(
    var value: String,
    @SerialName("font_size") val fontSize: Int
) : Parcelable
