/*
 * Carries a provider and its URL, decodable from JSON and passable between Android components as a
 * Parcelable.
 */
package jp.co.oblato.fenleno.data.entity.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class Url(
    val provider: String,
    val url: String,
) : Parcelable {
    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(provider)
            writeString(url)
        }
    }

    class Creator : Parcelable.Creator<Url> {
        override fun createFromParcel(parcel: Parcel): Url {
            return parcel.run {
                // Reads provider then url, the order writeToParcel writes them; changing either
                // side's order swaps the fields.
                Url(readString()!!, readString()!!)
            }
        }

        override fun newArray(size: Int): Array<Url?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which Android finds by name when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Url> = Creator()
    }
}
