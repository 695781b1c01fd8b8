/*
 * Holds one image at three sizes, decoded from the JSON keys large_url, medium_url and small_url,
 * and can be passed through an Android Parcel.
 */
package jp.co.oblato.fenleno.data.entity.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Parcelize
@Serializable
data class Artwork(
    @SerialName("large_url") val largeUrl: String,
    @SerialName("medium_url") val mediumUrl: String,
    @SerialName("small_url") val smallUrl: String
) : Parcelable
