/*
 * Decodes one history entry from JSON, mapping snake_case keys to properties and parsing
 * thanked_at with DateSerializer.
 */
package jp.co.oblato.fenleno.data.entity.response

import app.token.DateSerializer
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Decoding fails if id, amount, summary_date or is_unread is absent; isLoading is never serialized
 * and starts false after decoding.
 */
@Serializable
data class BrireToHistory(
    val id: Int,
    val amount: Int,
    @SerialName("history_type_display")
    val historyTypeDisplay: String? = null,
    @SerialName("from_user")
    val fromUser: User? = null,
    @Serializable(with = DateSerializer::class)
    @SerialName("thanked_at")
    var thankedAt: Date? = null,
    @SerialName("summary_date")
    val summaryDate: String,
    @SerialName("is_unread")
    val isUnread: Boolean,
    @Transient
    var isLoading: Boolean = false
)
