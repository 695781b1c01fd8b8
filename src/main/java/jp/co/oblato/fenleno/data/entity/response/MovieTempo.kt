/*
 * Holds one rate value that kotlinx.serialization can decode and that can pass between Android
 * components as a Parcelable. The parcel form carries only that float, written by writeToParcel
 * and read back by the private constructor.
 */
package jp.co.oblato.fenleno.data.entity.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class MovieTempo(val rate: Float) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MovieTempo> {
            override fun createFromParcel(parcel: Parcel): MovieTempo {
                return MovieTempo(parcel)
            }

            override fun newArray(size: Int): Array<MovieTempo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads the single float in the same position writeToParcel wrote it.
     */
    private constructor(p: Parcel) : this(p.readFloat())

    override fun describeContents(): Int = 0

    @Suppress("ParameterName")
    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeFloat(rate)
    }
}
