/*
 * Models a movie record that is decoded from JSON with kotlinx.serialization and handed between
 * Android components as a Parcelable. writeToParcel and Creator.createFromParcel must write and
 * read the same fields in the same order. Adding or reordering a property therefore means changing
 * both methods and the constructor's positional argument list together. Nullable values and lists
 * carry a 0/1 presence flag, booleans travel as 0/1 ints, and createdAt uses Java serialization.
 * Identity is by id alone, and the derived getters pick image URLs from the first artwork and
 * classify the numeric status.
 */
package jp.co.oblato.fenleno.data.entity.response

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import app.token.DateSerializer

/**
 * JSON decoding skips latestCommentId and isBlock, which keep their defaults there, but both are
 * still written to and restored from a Parcel.
 */
@Serializable
data class Movie(

    @SerialName("id")
    val id: Int,

    @SerialName("title")
    val title: String,

    @SerialName("owner")
    val owner: User,

    @SerialName("song")
    val song: Song,

    @SerialName("status")
    val status: Int,

    @SerialName("is_playable")
    val isPlayable: Boolean,

    @SerialName("is_publish_processing")
    val isPublishProcessing: Boolean,

    @SerialName("publish")
    val publish: Boolean,

    @SerialName("tempos")
    val tempos: List<MovieTempo>? = null,

    @SerialName("tags")
    val tags: String,

    @SerialName("is_pinned")
    val isPinned: Boolean,

    @SerialName("cheer_count")
    var cheerCount: Int? = null,

    @SerialName("played_count")
    val playedCount: Int? = null,

    @SerialName("created_at")
    @Serializable(with = DateSerializer::class)
    val createdAt: Date,

    @SerialName("is_audio_only")
    val isAudioOnly: Boolean,

    @SerialName("artworks")
    val artworks: List<Artwork>,

    @SerialName("report_url")
    val reportUrl: String,

    @SerialName("gift_sender_ranking")
    val giftSenderRanking: List<RankingUser>? = null,

    @SerialName("gift_point_amount")
    var brireToAmount: Int? = null,

    @SerialName("is_exportable")
    val isExportable: Boolean = false,

    @kotlinx.serialization.Transient
    var latestCommentId: Int? = null,

    @Transient
    var isBlock: Boolean = false
) : Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * mechanism looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Movie> = Creator()
    }

    class Creator : Parcelable.Creator<Movie> {

        // Lists are read as a size followed by the elements, without per-element markers
        override fun createFromParcel(source: Parcel): Movie {
            // Arguments are positional, so each read must match both the constructor's parameter
            // order and the write order in writeToParcel; a single mismatch shifts every read
            // after it.
            return Movie(source.readInt(),
                source.readString()!!,
                User.CREATOR.createFromParcel(source),
                Song.CREATOR.createFromParcel(source),
                source.readInt(),
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                when (source.readInt()) {
                    // A 0 flag means writeToParcel saw a null list and wrote no size, so nothing
                    // more is read for tempos.
                    0 -> null
                    else -> {
                        val size = source.readInt()
                        ArrayList<MovieTempo>(size).apply {
                            repeat(size) { add(MovieTempo.CREATOR.createFromParcel(source)) }
                        }
                    }
                },
                source.readString()!!,
                source.readInt() != 0,
                when (source.readInt()) {
                    // A flag of 1 is followed by the value: a cheerCount of 5 is stored as 1, 5,
                    // and null is stored as a lone 0.
                    0 -> null
                    else -> source.readInt()
                },
                when (source.readInt()) {
                    0 -> null
                    else -> source.readInt()
                },
                source.readSerializable() as Date,
                source.readInt() != 0,
                source.readInt().let { size ->
                    ArrayList<Artwork>(size).apply {
                        // artworks is non-null, so unlike tempos it has no presence flag, only the
                        // size read just above.
                        repeat(size) { add(parcelableCreator<Artwork>().createFromParcel(source)) }
                    }
                },
                source.readString()!!,
                when (source.readInt()) {
                    0 -> null
                    else -> {
                        val size = source.readInt()
                        ArrayList<RankingUser>(size).apply {
                            repeat(size) { add(RankingUser.CREATOR.createFromParcel(source)) }
                        }
                    }
                },
                when (source.readInt()) {
                    0 -> null
                    else -> source.readInt()
                },
                source.readInt() != 0,
                when (source.readInt()) {
                    // latestCommentId is restored here even though JSON decoding never sets it.
                    0 -> null
                    else -> source.readInt()
                },
                source.readInt() != 0)
        }

        override fun newArray(size: Int): Array<Movie?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * Two movies with the same id are equal even if cheerCount or any other field differs, and the
     * exact runtime class must match.
     */
    override fun equals(other: Any?): Boolean {
        return (this === other) || ((other?.javaClass == Movie::class.java)
                && (id == (other as? Movie)?.id))
    }

    /**
     * Hashes id only, consistent with equals, so changing the var fields does not move an instance
     * inside a HashSet or HashMap.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun describeContents(): Int = 0

    /**
     * flags is passed on unchanged to the nested writeToParcel calls of owner, song and the list
     * elements.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(id)
            writeString(title)
            owner.writeToParcel(this, flags)
            song.writeToParcel(this, flags)
            writeInt(status)
            writeInt(if (isPlayable) 1 else 0)
            writeInt(if (isPublishProcessing) 1 else 0)
            writeInt(if (publish) 1 else 0)
            // For a null list, only a 0 is written. Otherwise the method writes 1, the size and
            // then each element, so two tempos are written as 1, 2, tempo, tempo.
            writeInt(if (tempos == null) 0 else 1)
            tempos?.let {
                writeInt(it.size)
                for (tempo in it) {
                    tempo.writeToParcel(this, flags)
                }
            }
            writeString(tags)
            writeInt(if (isPinned) 1 else 0)
            writeInt(if (cheerCount == null) 0 else 1)
            cheerCount?.let {
                writeInt(it)
            }
            writeInt(if (playedCount == null) 0 else 1)
            playedCount?.let {
                writeInt(it)
            }
            // createFromParcel casts this value back to Date, so the two sides must both use
            // serializable form.
            writeSerializable(createdAt)
            writeInt(if (isAudioOnly) 1 else 0)
            // Only the size comes before the elements; there is no presence flag because artworks
            // cannot be null.
            writeInt(artworks.size)
            for (artwork in artworks) {
                artwork.writeToParcel(this, flags)
            }
            writeString(reportUrl)
            writeInt(if (giftSenderRanking == null) 0 else 1)
            giftSenderRanking?.let {
                writeInt(it.size)
                for (user in it) {
                    user.writeToParcel(this, flags)
                }
            }
            writeInt(if (brireToAmount == null) 0 else 1)
            brireToAmount?.let {
                writeInt(it)
            }
            writeInt(if (isExportable) 1 else 0)
            writeInt(if (latestCommentId == null) 0 else 1)
            latestCommentId?.let {
                writeInt(it)
            }
            // isBlock is the last value written, and the final readInt in createFromParcel must
            // correspond to it.
            writeInt(if (isBlock) 1 else 0)
        }
    }

    /**
     * Only the first artwork is checked. An empty list or a null URL there gives an empty string,
     * never null.
     */
    val largeImageUrl: String get() {
        artworks.firstOrNull()?.largeUrl?.let {
            return it
        }
        return ""
    }

    /**
     * Follows the same first-artwork rule as largeImageUrl, using the medium URL.
     */
    val mediumImageUrl: String get() {
        artworks.firstOrNull()?.mediumUrl?.let {
            return it
        }
        return ""
    }

    /**
     * Follows the same first-artwork rule as largeImageUrl, using the small URL.
     */
    val smallImageUrl: String get() {
        artworks.firstOrNull()?.smallUrl?.let {
            return it
        }
        return ""
    }

    /**
     * Any nonzero status counts as uploaded, so a status of 6 is both uploaded and failed.
     */
    val isUploaded: Boolean
        get() = status != 0

    val isFailed: Boolean
        get() = status == 6
}
