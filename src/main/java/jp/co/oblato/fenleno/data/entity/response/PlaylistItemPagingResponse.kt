/*
 * Same paged shape plus an optional ordering string; next and ordering fall back to null when
 * missing.
 */
package jp.co.oblato.fenleno.data.entity.response

import kotlinx.serialization.Serializable

@Serializable
data class PlaylistItemPagingResponse<T>(
    val count: Int,
    val next: String? = null,
    val results: List<T>,
    val ordering: String? = null
)
