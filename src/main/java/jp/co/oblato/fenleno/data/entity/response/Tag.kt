/*
 * Serializable, Parcelable tag; a missing description decodes as null, and the JSON key
 * movie_count fills movieCount.
 */
package jp.co.oblato.fenleno.data.entity.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Tag(
    val id: Int,
    val content: String,
    val description: String? = null,
    @SerialName("movie_count")
    val movieCount: Int
): Parcelable
