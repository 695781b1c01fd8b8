/*
 * Generic serializable page: a count, a results list, and optional previous and next strings that
 * default to null when absent.
 */
package jp.co.oblato.fenleno.data.entity.response

import kotlinx.serialization.Serializable

@Serializable
data class BidirectionalPagingResponse<T>(
    val count: Int,
    val previous: String? = null,
    val next: String? = null,
    val results: List<T>
)
