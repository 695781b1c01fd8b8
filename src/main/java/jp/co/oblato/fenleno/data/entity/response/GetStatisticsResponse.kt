/*
 * Carries decoded statistics: totals plus nested movie, live and daily objects.
 */
package jp.co.oblato.fenleno.data.entity.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so any missing key fails decoding.
 */
@Serializable
data class GetStatisticsResponse(
    @SerialName("gift_point_amount") val brireToAmount: Int,
    @SerialName("follower_count") val followerCount: Int,
    val movie: MovieStatistics,
    val live: LiveStatistics,
    val daily: DailyStatistics,
)
