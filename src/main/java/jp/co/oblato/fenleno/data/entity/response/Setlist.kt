/*
 * Holds one decoded setlist entry, which carries either a song or a movie that wraps a song, and
 * exposes flat display fields derived from whichever one is present.
 */
package jp.co.oblato.fenleno.data.entity.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class Setlist(
    val id: Int,
    val user: User,
    @SerialName("start_msec") val startMsec: Long,
    @SerialName("end_msec") val endMsec: Long,
    @SerialName("live_match_id") val liveMatchId: Int? = null,

    private val song: Song? = null,
    private val movie: Movie? = null,
) {
    /**
     * A direct song wins, and the movie's song is used only when song is null.
     */
    private val songOrMovieSong: Song? = song ?: movie?.song

    // 追加プロパティ
    val isSong: Boolean = song != null
    val isMovie: Boolean = movie != null

    val songId: Int? = songOrMovieSong?.id
    val imageUrl: String? = songOrMovieSong?.imageUrl

    /**
     * Falls back to an empty string rather than null when no song is found.
     */
    val title: String = songOrMovieSong?.title ?: ""
    val artistName: String = songOrMovieSong?.artist?.name ?: ""

    val movieOwner: User? = movie?.owner
    val isAudioOnlyMovie: Boolean = movie?.isAudioOnly ?: false

    /**
     * Only id counts here, so two entries with equal ids are equal even if their other fields
     * differ.
     */
    override fun equals(other: Any?): Boolean = other is Setlist && id == other.id
    override fun hashCode(): Int = id.hashCode()
}
