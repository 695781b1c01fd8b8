/*
 * Holds a favorite entry that pairs its id with an Artist. It is decoded from the JSON keys id and
 * artist and passed between Android components as a Parcelable.
 */
package jp.co.oblato.fenleno.data.entity.response

import android.os.Parcel
import android.os.Parcelable

@kotlinx.serialization.Serializable
data class FavoriteArtist(
        @kotlinx.serialization.SerialName("id")
        val favoriteId: Int,
        @kotlinx.serialization.SerialName("artist")
        val favoriteArtist: Artist
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the id first and then the Artist, the same order that createFromParcel reads them
     * back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(favoriteId)
        out.writeParcelable(favoriteArtist, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FavoriteArtist> {
            override fun createFromParcel(parcel: Parcel): FavoriteArtist {
                // The !! throws if the Artist slot reads back as null.
                return FavoriteArtist(parcel.readInt(), parcel.readParcelable(FavoriteArtist::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<FavoriteArtist?> {
                return arrayOfNulls(size)
            }
        }
    }
}
