/*
 * Holds one playable movie, decoded from JSON by kotlinx.serialization and passed between Android
 * components as a Parcelable with a hand-written layout. writeToParcel writes the fields in a
 * fixed order, and the companion CREATOR reads them back in that same order, so the two must
 * always be changed together. Each nullable field is preceded by an int flag, 0 for null and 1 for
 * present. Each list is written as its size followed by its elements. latestCommentId is skipped
 * by JSON decoding but still travels through the parcel.
 */
package jp.co.oblato.fenleno.data.entity.response

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.token.DateSerializer

/**
 * Properties without a default value are required in the JSON, so decoding fails if one is
 * missing; the properties with defaults may be absent and then stay null.
 */
@Serializable
data class PlaybackMovie(
    val id: Int,
    val title: String,
    val owner: User,
    val song: LyricsSong,
    @SerialName("is_clipped_live_archive_without_song") val isClippedLorneMexWithoutSong: Boolean,
    @SerialName("is_live_with_movie_enabled") val isLiveWithMovieEnabled: Boolean,
    @SerialName("is_playable") val isPlayable: Boolean,
    @SerialName("is_publish_processing") val isPublishProcessing: Boolean,
    val publish: Boolean,
    val urls: List<MovieUrl>,
    val tempos: List<MovieTempo>? = null,
    val tags: String,
    @SerialName("is_pinned") val isPinned: Boolean,
    @SerialName("cheer_count") var cheerCount: Int,
    @SerialName("played_count") val playedCount: Int,
    @SerialName("created_at") @Serializable(with = DateSerializer::class) val createdAt: Date,
    @SerialName("is_audio_only") val isAudioOnly: Boolean,
    val artworks: List<Artwork>,
    @SerialName("report_url") val reportUrl: String,
    @SerialName("gift_sender_ranking") val giftSenderRanking: List<RankingUser>? = null,
    @SerialName("gift_point_amount") val brireToAmount: Int? = null,
    @SerialName("is_exportable") val isExportable: Boolean,
    val event: Event? = null,

    // Do not deserialize.
    @kotlinx.serialization.Transient var latestCommentId: Int? = null,
) : Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is the name the Android Parcelable
         * mechanism looks up.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<PlaybackMovie> {

            // Every read must match the type and position of the matching write in writeToParcel;
            // one extra or missing int shifts every later read onto the wrong bytes.
            override fun createFromParcel(parcel: Parcel): PlaybackMovie {
                val id = parcel.readInt()
                // readString returns a nullable value, and the non-null assertion throws if a null
                // was written; title is non-null, so writeToParcel never writes one.
                val title = parcel.readString()!!
                // owner and song have no presence flag because they are non-null and are always
                // written.
                val owner = User.CREATOR.createFromParcel(parcel)
                val song = LyricsSong.CREATOR.createFromParcel(parcel)
                // Booleans are stored as ints, and any nonzero value reads as true.
                val isClippedLorneMexWithoutSong = parcel.readInt() != 0
                val isLiveWithMovieEnabled = parcel.readInt() != 0
                val isPlayable = parcel.readInt() != 0
                val isPublishProcessing = parcel.readInt() != 0
                val publish = parcel.readInt() != 0
                val urlsSize = parcel.readInt()
                // Capacity is set from the size prefix; for example, a prefix of 2 is followed by
                // exactly two MovieUrl records.
                val urls = ArrayList<MovieUrl>(urlsSize).apply {
                    repeat(urlsSize) {
                        add(MovieUrl.CREATOR.createFromParcel(parcel))
                    }
                }
                // The flag keeps null apart from an empty list: null is written as a single 0, and
                // an empty list as 1 followed by a size of 0.
                val tempos = if (parcel.readInt() == 0) {
                    null
                } else {
                    val temposSize = parcel.readInt()
                    ArrayList<MovieTempo>(temposSize).apply {
                        repeat(temposSize) {
                            add(MovieTempo.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
                val tags = parcel.readString()!!
                val isPinned = parcel.readInt() != 0
                val cheerCount = parcel.readInt()
                val playedCount = parcel.readInt()
                // Reads back the value that writeSerializable stored, and the cast assumes that
                // value is a Date.
                val createdAt = parcel.readSerializable() as Date
                val isAudioOnly = parcel.readInt() != 0
                val artworksSize = parcel.readInt()
                val artworks = ArrayList<Artwork>(artworksSize).apply {
                    repeat(artworksSize) {
                        // Gets the Artwork creator through kotlinx.parcelize instead of a CREATOR
                        // field, but it still reads the records that artwork.writeToParcel wrote.
                        add(parcelableCreator<Artwork>().createFromParcel(parcel))
                    }
                }
                val reportUrl = parcel.readString()!!
                val giftSenderRanking = if (parcel.readInt() == 0) {
                    null
                } else {
                    val giftSenderRankingSize = parcel.readInt()
                    ArrayList<RankingUser>(giftSenderRankingSize).apply {
                        repeat(giftSenderRankingSize) {
                            add(RankingUser.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
                // For example, a null amount takes one int (0), while 500 takes two ints (1, 500).
                val brireToAmount = if (parcel.readInt() == 0) null else parcel.readInt()
                val isExportable = parcel.readInt() != 0
                val event = if (parcel.readInt() == 0) null else Event.CREATOR.createFromParcel(parcel)
                // Read last because writeToParcel writes it last.
                val latestCommentId = if (parcel.readInt() == 0) null else parcel.readInt()
                return PlaybackMovie(
                    id = id,
                    title = title,
                    owner = owner,
                    song = song,
                    isClippedLorneMexWithoutSong = isClippedLorneMexWithoutSong,
                    isLiveWithMovieEnabled = isLiveWithMovieEnabled,
                    isPlayable = isPlayable,
                    isPublishProcessing = isPublishProcessing,
                    publish = publish,
                    urls = urls,
                    tempos = tempos,
                    tags = tags,
                    isPinned = isPinned,
                    cheerCount = cheerCount,
                    playedCount = playedCount,
                    createdAt = createdAt,
                    isAudioOnly = isAudioOnly,
                    artworks = artworks,
                    reportUrl = reportUrl,
                    giftSenderRanking = giftSenderRanking,
                    brireToAmount = brireToAmount,
                    isExportable = isExportable,
                    event = event,
                    latestCommentId = latestCommentId,
                )
            }

            // Parcelable.Creator requires this method to allocate typed arrays for unparcelling.
            override fun newArray(size: Int): Array<PlaybackMovie?> = arrayOfNulls(size)
        }
    }

    /**
     * Returns the rate of the first tempo entry, or 1.0f when tempos is null or empty.
     */
    fun getFirstTempo() = tempos?.firstOrNull()?.rate ?: 1.0f

    /**
     * Splits on single spaces, so "a  b" gives ["a", "", "b"] and an empty tags string gives [""].
     */
    fun getTagList() = tags.split(" ")

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeInt(id)
            writeString(title)
            // Nested objects write themselves into the same parcel with the same flags, and
            // createFromParcel reads them in this position.
            owner.writeToParcel(this, flags)
            song.writeToParcel(this, flags)
            writeInt(if (isClippedLorneMexWithoutSong) 1 else 0)
            writeInt(if (isLiveWithMovieEnabled) 1 else 0)
            writeInt(if (isPlayable) 1 else 0)
            writeInt(if (isPublishProcessing) 1 else 0)
            writeInt(if (publish) 1 else 0)
            writeInt(urls.size)
            for (url in urls) {
                url.writeToParcel(this, flags)
            }
            // tempos is a val, so the null check smart-casts it for the size and the loop.
            if (tempos == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(tempos.size)
                for (tempo in tempos) {
                    tempo.writeToParcel(this, flags)
                }
            }
            writeString(tags)
            writeInt(if (isPinned) 1 else 0)
            writeInt(cheerCount)
            writeInt(playedCount)
            // Stored as Serializable, which createFromParcel reads with readSerializable.
            writeSerializable(createdAt)
            writeInt(if (isAudioOnly) 1 else 0)
            writeInt(artworks.size)
            for (artwork in artworks) {
                artwork.writeToParcel(this, flags)
            }
            writeString(reportUrl)
            if (giftSenderRanking == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(giftSenderRanking.size)
                for (user in giftSenderRanking) {
                    user.writeToParcel(this, flags)
                }
            }
            if (brireToAmount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(brireToAmount)
            }
            writeInt(if (isExportable) 1 else 0)
            if (event == null) {
                writeInt(0)
            } else {
                writeInt(1)
                event.writeToParcel(this, flags)
            }
            // latestCommentId is a var and cannot be smart-cast, so it is copied to a local before
            // the null check.
            val commentId = latestCommentId
            if (commentId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(commentId)
            }
        }
    }
}
