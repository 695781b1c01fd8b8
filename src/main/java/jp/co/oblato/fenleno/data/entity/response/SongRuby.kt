/*
 * Pairs a string value with an integer x, read from JSON and passed as a Parcelable.
 */
package jp.co.oblato.fenleno.data.entity.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class SongRuby(
    val value: String,
    val x: Int
) : Parcelable
