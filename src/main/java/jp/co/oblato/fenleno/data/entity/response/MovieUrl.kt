/*
 * Pairs a movie url with its format string, serializable through kotlinx.serialization and
 * parcelable as two strings written in a fixed order.
 */
package jp.co.oblato.fenleno.data.entity.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class MovieUrl(val url: String, val format: String) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MovieUrl> {
            override fun createFromParcel(parcel: Parcel): MovieUrl {
                return MovieUrl(parcel)
            }

            override fun newArray(size: Int): Array<MovieUrl?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads url first and then format, matching writeToParcel; reordering either side would swap
     * the fields, and the non-null assertions throw if a null string comes back.
     */
    private constructor(p: Parcel) : this(p.readString()!!, p.readString()!!)

    override fun describeContents(): Int = 0

    @Suppress("ParameterName")
    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeString(url)
        p.writeString(format)
    }
}
