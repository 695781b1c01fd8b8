/*
 * Per-day counts decoded from JSON for movie comments, live comments and gift point amounts, each
 * held as a map from date to count.
 */
package jp.co.oblato.fenleno.data.entity.response

import java.util.Date
import java.util.HashMap
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.token.DateSerializer

@Serializable
data class DailyStatistics(
    @SerialName("movie_comment") val movieComment: HashMap<@Serializable(with = DateSerializer::class) Date, Int> = hashMapOf(),
    @SerialName("live_comment") val liveComment: HashMap<@Serializable(with = DateSerializer::class) Date, Int> = hashMapOf(),
    @SerialName("gift_point_amount") val brireToAmount: HashMap<@Serializable(with = DateSerializer::class) Date, Int> = hashMapOf(),
)
