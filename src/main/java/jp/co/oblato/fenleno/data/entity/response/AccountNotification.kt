/*
 * Notification record that can be decoded from serialized data and passed between Android
 * components as a Parcelable; body and url default to null when missing.
 */
package jp.co.oblato.fenleno.data.entity.response

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.token.DateSerializer

@Parcelize
@Serializable
data class AccountNotification(
    val id: String,
    val title: String,
    val body: String? = null,
    val url: String? = null,
    @Serializable(with = DateSerializer::class)
    @SerialName("published_at") val publishedAt: Date,
) : Parcelable
