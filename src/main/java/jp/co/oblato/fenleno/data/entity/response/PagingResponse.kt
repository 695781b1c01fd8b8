/*
 * Serializable page of results: a total count, an optional next-page string and the items.
 */
package jp.co.oblato.fenleno.data.entity.response

import kotlinx.serialization.Serializable

@Serializable
data class PagingResponse<T>(
    val count: Int,
    val next: String? = null,
    val results: List<T>
)
