/*
 * Pairs a URL with string key-value fields, decoded from JSON and passed between Android
 * components as a Parcelable.
 */
package jp.co.oblato.fenleno.data.entity.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class PostMovieUrl(
    val url: String,
    val fields: Map<String, String>,
) : Parcelable
