/*
 * Arguments for opening a movie, built from either a Movie response or a MovieUiModel, and
 * parcelled by hand. Identity rests on id alone, so two instances for the same movie compare equal
 * even when latestCommentId differs. That matters because latestCommentId is mutable and is
 * written as a 0/1 flag followed by the value.
 */
package jp.co.oblato.fenleno.data.entity

import android.os.Parcel
import android.os.Parcelable
import jp.co.oblato.fenleno.data.entity.response.Movie

class MovieArgs(
    val id: Int,
    val ownerId: Int,
    var latestCommentId: Int? = null,
    val placeholderUrl: String
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MovieArgs> = Creator()
    }

    constructor(movie: Movie) : this(
        id = movie.id,
        ownerId = movie.owner.id,
        latestCommentId = movie.latestCommentId,
        placeholderUrl = movie.owner.largePhotoUrl
    )

    constructor(movie: MovieUiModel) : this(
        id = movie.id,
        ownerId = movie.ownerId,
        latestCommentId = movie.latestCommentId,
        placeholderUrl = movie.ownerImageUrl
    )

    /**
     * Hashing only id keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int = id.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // Comparing javaClass rejects null and subclasses alike.
        if (other?.javaClass != javaClass) return false

        other as MovieArgs
        return id == other.id
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeInt(id)
        writeInt(ownerId)

        // The local copy is needed because the mutable property cannot be smart-cast to non-null.
        val temp = latestCommentId
        if (temp == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(temp)
        }

        writeString(placeholderUrl)
    }

    class Creator : Parcelable.Creator<MovieArgs> {
        /**
         * Kotlin evaluates the arguments left to right, so the reads follow writeToParcel's order:
         * id, ownerId, flag and optional comment id, then the URL.
         */
        override fun createFromParcel(parcel: Parcel): MovieArgs {
            return MovieArgs(
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MovieArgs?> = arrayOfNulls(size)
    }
}
