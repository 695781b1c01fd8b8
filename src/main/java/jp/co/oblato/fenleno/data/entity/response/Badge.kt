/*
 * Decodes a badge from JSON and can be passed through an Android Parcel.
 */
package jp.co.oblato.fenleno.data.entity.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * imageUrl accepts a JSON null, while id and name must hold values.
 */
@Parcelize
@Serializable
data class Badge(
    val id: Int,
    val name: String,
    @SerialName("image_url") val imageUrl: String?
) : Parcelable
