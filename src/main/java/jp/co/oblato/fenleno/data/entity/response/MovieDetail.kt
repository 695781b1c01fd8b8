/*
 * Holds a movie detail response decoded by kotlinx.serialization, with snake_case JSON keys mapped
 * through SerialName; two computed properties supply fallback values.
 */
package jp.co.oblato.fenleno.data.entity.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MovieDetail(
    val id: Int,
    val title: String,
    val owner: User,
    val song: LyricsSong,
    @SerialName("is_clipped_live_archive_without_song") val isClippedLorneMexWithoutSong: Boolean,
    @SerialName("resource_url") val resourceUrl: String,
    @SerialName("is_source_watermarked") val isSourceWatermarked: Boolean,
    val tempos: List<MovieTempo>? = null,
    @SerialName("is_audio_only") val isAudioOnly: Boolean,
    val artworks: List<Artwork>,
    @SerialName("event_id") val eventId: Int? = null,
    @SerialName("related_event") val relatedEvent: Event? = null,
) {

    /**
     * Takes the first tempo's rate, or 1f when tempos is null or empty.
     */
    val firstTempo: Float
        get() = tempos?.firstOrNull()?.rate ?: 1f

    /**
     * Returns an empty string when artworks is empty.
     */
    val largeImageUrl: String
        get() = artworks.firstOrNull()?.largeUrl ?: ""
}
