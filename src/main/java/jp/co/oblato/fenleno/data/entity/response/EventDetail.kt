/*
 * Holds one event's full details as decoded from JSON with snake_case keys. The start, end and
 * judge times are read through DateSerializer. The holding status arrives as a raw private Int and
 * is exposed only through a computed enum property.
 */
package jp.co.oblato.fenleno.data.entity.response

import jp.co.oblato.fenleno.data.entity.EventHoldingStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.token.DateSerializer
import java.util.Date

/**
 * Fields without defaults must appear in the JSON or decoding fails. Only prize, imageFilename and
 * group may be null.
 */
@Serializable
data class EventDetail(
    val id: Int,
    val title: String,
    @SerialName("starts_at")
    @Serializable(with = DateSerializer::class)
    val startsAt: Date,
    @SerialName("ends_at")
    @Serializable(with = DateSerializer::class)
    val endsAt: Date,
    @SerialName("large_image_url")
    val largeImageUrl: String,
    @SerialName("medium_image_url")
    val mediumImageUrl: String,
    @SerialName("small_image_url")
    val smallImageUrl: String,
    @SerialName("holding_status")
    private val holdingStatus: Int,
    val owner: User,
    val description: String,
    val judgement: String,
    val prize: String?,
    @SerialName("image_filename")
    val imageFilename: String?,
    val group: CompactGroup?,
    @SerialName("is_active")
    val isActive: Boolean,
    @SerialName("judge_at")
    @Serializable(with = DateSerializer::class)
    val judgeAt: Date,
    @SerialName("requires_video")
    val requiresVideo: Boolean,
    @SerialName("requires_songs")
    val requiresSongs: List<Song>,
    val ranking: List<EventRanking>,
    @SerialName("is_image_given")
    val isImageGiven: Boolean
) {
    /**
     * Has no backing field, so it is not serialized and is recomputed from the raw Int on each
     * read.
     */
    val eventHoldingStatus: EventHoldingStatus get() = EventHoldingStatus.fromValue(holdingStatus)
}
