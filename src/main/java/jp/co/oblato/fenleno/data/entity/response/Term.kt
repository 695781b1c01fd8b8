/*
 * Serializable term entry pairing an integer id with a url string.
 */
package jp.co.oblato.fenleno.data.entity.response

import kotlinx.serialization.Serializable

@Serializable
data class Term(
    val id: Int,
    val url: String,
)
