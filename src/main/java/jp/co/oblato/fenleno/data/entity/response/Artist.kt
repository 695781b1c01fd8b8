/*
 * Carries an artist decoded from JSON, with image_url mapped to imageUrl, and lets it pass through
 * a Parcel via the hand-written CREATOR and writeToParcel.
 */
package jp.co.oblato.fenleno.data.entity.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Artist(
  val id: Int,
  val name: String,
  val kana: String,
  @SerialName("image_url")
  val imageUrl: String
) : Parcelable {

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<Artist> {
      // Reads fields in the same order writeToParcel writes them; a null string fails the !!
      // check.
      override fun createFromParcel(parcel: Parcel) = Artist(
        id = parcel.readInt(),
        name = parcel.readString()!!,
        kana = parcel.readString()!!,
        imageUrl = parcel.readString()!!
      )

      override fun newArray(size: Int) = arrayOfNulls<Artist>(size)
    }
  }

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, i: Int) = with(out) {
    writeInt(id)
    writeString(name)
    writeString(kana)
    writeString(imageUrl)
  }
}
