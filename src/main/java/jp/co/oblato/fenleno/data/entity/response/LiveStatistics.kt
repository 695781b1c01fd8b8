/*
 * Decodes live statistics into a results list and four counters; none has a default, so a missing
 * key makes decoding fail.
 */
package jp.co.oblato.fenleno.data.entity.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LiveStatistics(
    val results: List<LorneMex>,
    val count: Int,
    @SerialName("viewer_count") val viewerCount: Int,
    @SerialName("cheer_count") val cheerCount: Int,
    @SerialName("comment_count") val commentCount: Int,
)
