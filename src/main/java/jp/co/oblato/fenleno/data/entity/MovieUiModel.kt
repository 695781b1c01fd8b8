/*
 * Builds a screen-ready, parcelable view of a movie from the server `Movie` response. The
 * secondary constructor flattens nested song and owner data, picks the image and status label, and
 * fills missing counters with zero. `writeToParcel` and `Creator.createFromParcel` form a pair
 * that must read and write the same fields in the same order. Nullable ints are written as a
 * presence flag followed by the value.
 */
package jp.co.oblato.fenleno.data.entity

import android.os.Parcel
import android.os.Parcelable
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.response.Movie
import java.util.Date

data class MovieUiModel(
        val id: Int,
        val songId: Int,
        val ownerId: Int,
        val ownerImageUrl: String,
        val title: String,
        val artistName: String,
        val imageUrl: String,
        val createdAt: Date,
        val imageLabelResId: Int? = null,
        val tags: List<String> = emptyList(),
        val isPinned: Boolean = false,
        val cheerCount: Int = 0,
        val brireToAmount: Int = 0,
        val playedCount: Int = 0,
        val isAudioOnly: Boolean = false,
        val giftSenderRankingImageUrls: List<String>? = null,
        val isPublic: Boolean = true,
        val isExportable: Boolean = false,
        val isUploaded: Boolean = true,
        val isPlayable: Boolean = true,
        val isPublishProcessing: Boolean = false,
        val latestCommentId: Int? = null,
        val unreadBadgeVisible: Boolean = false) : Parcelable {

    /**
     * `unreadBadgeVisible` is not taken from `movie`, so it keeps its default of false.
     */
    constructor(movie: Movie) : this(
            id = movie.id,
            songId = movie.song.id,
            ownerId = movie.owner.id,
            ownerImageUrl = movie.owner.largePhotoUrl,
            title = movie.title,
            artistName = movie.song.artist.name,
            imageUrl = if (movie.isAudioOnly) movie.owner.smallPhotoUrl else movie.smallImageUrl,
            imageLabelResId = when {
                // The first matching case wins. A movie that is still publishing gets the
                // publishing label even if it is also unplayable or private. A failed movie gets
                // no label at all, even when it is unplayable or not public.
                movie.isPublishProcessing -> R.string.publish_processing
                movie.isFailed -> null
                !movie.isPlayable -> R.string.processing
                !movie.publish -> R.string.publish_type_owner
                else -> null
            },
            tags = if (movie.tags.isEmpty()) emptyList() else movie.tags.split(" "),
            isPinned = movie.isPinned,
            cheerCount = movie.cheerCount ?: 0,
            brireToAmount = movie.brireToAmount ?: 0,
            playedCount = movie.playedCount ?: 0,
            createdAt = movie.createdAt,
            isAudioOnly = movie.isAudioOnly,
            giftSenderRankingImageUrls = movie.giftSenderRanking
                    ?.sortedWith(Comparator { lhs, rhs -> rhs.score.compareTo(lhs.score) })
                    ?.map { it.user.smallPhotoUrl },
            isPublic = movie.publish,
            isExportable = movie.isExportable,
            isUploaded = movie.isUploaded,
            isPlayable = movie.isPlayable,
            isPublishProcessing = movie.isPublishProcessing,
            latestCommentId = movie.latestCommentId
    )

    /**
     * Every read must mirror `writeToParcel` one for one. Adding, removing or reordering a field
     * on only one side shifts every later value. The `!!` reads assume those strings were written
     * as non-null.
     */
    class Creator : Parcelable.Creator<MovieUiModel> {

        override fun createFromParcel(parcel: Parcel): MovieUiModel {
            return MovieUiModel(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readSerializable() as Date,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.createStringArrayList()!!,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.createStringArrayList(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt() != 0
            )
        }

        // The platform calls this to allocate arrays of parcelled models. Every slot starts as
        // null.
        override fun newArray(size: Int): Array<MovieUiModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MovieUiModel> = Creator()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeInt(songId)
        out.writeInt(ownerId)
        out.writeString(ownerImageUrl)
        out.writeString(title)
        out.writeString(artistName)
        out.writeString(imageUrl)
        out.writeSerializable(createdAt)
        // The presence flag makes null distinguishable from any real resource id.
        if (imageLabelResId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(imageLabelResId)
        }
        out.writeStringList(tags)
        out.writeInt(if (isPinned) 1 else 0)
        out.writeInt(cheerCount)
        out.writeInt(brireToAmount)
        out.writeInt(playedCount)
        out.writeInt(if (isAudioOnly) 1 else 0)
        // `Parcel` records a null list as a negative length. `createStringArrayList` then returns
        // null, so the nullable state survives the round trip.
        out.writeStringList(giftSenderRankingImageUrls)
        out.writeInt(if (isPublic) 1 else 0)
        out.writeInt(if (isExportable) 1 else 0)
        out.writeInt(if (isUploaded) 1 else 0)
        out.writeInt(if (isPlayable) 1 else 0)
        out.writeInt(if (isPublishProcessing) 1 else 0)
        if (latestCommentId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(latestCommentId)
        }
        out.writeInt(if (unreadBadgeVisible) 1 else 0)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }
}
