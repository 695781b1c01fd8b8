/*
 * Serializable live event carrying an optional song and an optional movie, each of which becomes
 * null when its JSON key is missing.
 */
package jp.co.oblato.fenleno.live.event

import jp.co.oblato.fenleno.data.entity.response.Movie
import jp.co.oblato.fenleno.data.entity.response.Song
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SingEvent(
    @SerialName("song")
    val song: Song? = null,
    @SerialName("movie")
    val movie: Movie? = null
) : LiveEvent()
