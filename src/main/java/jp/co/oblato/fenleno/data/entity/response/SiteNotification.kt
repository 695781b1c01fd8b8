/*
 * Holds one notification that is decoded from JSON by kotlinx.serialization and can be passed
 * between Android components as a Parcelable.
 */
package jp.co.oblato.fenleno.data.entity.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.token.DateSerializer
import java.util.Date

/**
 * If body or url is missing from the JSON, it decodes as null; the published_at key is converted
 * into a Date by DateSerializer.
 */
@Parcelize
@Serializable
data class SiteNotification (
    val id: Int,
    val title: String,
    val body: String? = null,
    val url: String? = null,
    @SerialName("published_at")
    @Serializable(DateSerializer::class)
    val publishedAt: Date
) : Parcelable
