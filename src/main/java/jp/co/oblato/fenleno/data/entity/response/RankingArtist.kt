/*
 * Wraps one Artist as a ranking entry for kotlinx.serialization decoding.
 */
package jp.co.oblato.fenleno.data.entity.response

import kotlinx.serialization.Serializable

@Serializable
data class RankingArtist(val artist: Artist)
