/*
 * Decodes a list of movies with count, cheer_count and comment_count totals, the last two mapped
 * to camelCase fields.
 */
package jp.co.oblato.fenleno.data.entity.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MovieStatistics(
    val results: List<Movie>,
    val count: Int,
    @SerialName("cheer_count")
    val cheerCount: Int,
    @SerialName("comment_count")
    val commentCount: Int,
)
