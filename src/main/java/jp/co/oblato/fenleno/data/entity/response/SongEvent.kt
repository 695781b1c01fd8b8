/*
 * Holds an event at a time in msec with a type code, read from JSON and passed as a Parcelable;
 * data becomes 0 when the JSON omits it.
 */
package jp.co.oblato.fenleno.data.entity.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class SongEvent(
    val msec: Int,
    val type: Int,
    val data: Int = 0
) : Parcelable {

    /**
     * Codes that type may hold; since type is a plain Int, other codes still deserialize.
     */
    enum class Type(val value: Int) {
        StartReveal(0),
        ChangeRevealSpeed(1),
        ShowBlocks(6),
    }
}
