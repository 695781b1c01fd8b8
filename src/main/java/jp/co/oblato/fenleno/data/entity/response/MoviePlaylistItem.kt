/*
 * Pairs a playlist entry's own id with its decoded Movie.
 */
package jp.co.oblato.fenleno.data.entity.response

import kotlinx.serialization.Serializable

@Serializable
data class MoviePlaylistItem(
    val id: Int,
    val movie: Movie,
)
