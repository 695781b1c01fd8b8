/*
 * Decodes a posted movie's id and its upload target; postUrl falls back to null when the post_url
 * key is absent from the JSON.
 */
package jp.co.oblato.fenleno.data.entity.response

import android.os.Parcelable
import androidx.room.Embedded
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class PostMovieResponse(
    val id: Int,
    @SerialName("post_url")
    @Embedded var postUrl: PostMovieUrl? = null,
): Parcelable
