/*
 * Wraps one Song as a ranking entry for kotlinx.serialization decoding.
 */
package jp.co.oblato.fenleno.data.entity.response

import kotlinx.serialization.Serializable

@Serializable
data class RankingSong(val song: Song)
