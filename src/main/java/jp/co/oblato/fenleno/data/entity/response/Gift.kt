/*
 * Describes a gift decoded from JSON: its coin amount, image URL and lists of effect and audio
 * URLs.
 */
package jp.co.oblato.fenleno.data.entity.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.token.DateSerializer
import java.util.Date

/**
 * Only deleted_at is optional, defaulting to null when absent; DateSerializer parses it.
 */
@Serializable
data class Gift(
    val id: Int,
    val name: String,
    @SerialName("image_url") val imageUrl: String,
    @SerialName("effect_urls") val effectUrls: List<String>,
    @SerialName("audio_urls") val audioUrls: List<String>,
    val coin: Int,
    @SerialName("deleted_at") @Serializable(with = DateSerializer::class) val deletedAt: Date? = null,
)
