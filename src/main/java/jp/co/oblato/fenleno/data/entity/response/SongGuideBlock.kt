/*
 * Holds a start and a duration as integers, read from JSON and passed as a Parcelable.
 */
package jp.co.oblato.fenleno.data.entity.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class SongGuideBlock(
    val start: Int,
    val duration: Int
) : Parcelable
