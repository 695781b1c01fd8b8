/*
 * Decodes one coin history entry from a response body, mapping its snake_case JSON keys onto
 * Kotlin properties.
 */
package jp.co.oblato.fenleno.data.entity.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The null-defaulted fields may be absent from the JSON; a missing id, amount or summary_date
 * fails decoding.
 */
@Serializable
data class CoinHistory(
    val id: Int,
    val amount: Int,
    @SerialName("is_free_coin")
    val isFreeCoin: Boolean? = null,
    @SerialName("history_type_display")
    val historyTypeDisplay: String? = null,
    @SerialName("to_user")
    val toUser: User? = null,
    @SerialName("summary_date")
    val summaryDate: String,
)
