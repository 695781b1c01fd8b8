/*
 * Models a live match that is parsed from JSON and also passed between Android components as a
 * Parcelable. writeToParcel and CREATOR must write and read the same fields in the same order, so
 * any new field has to be added to both. endAtMs turns the remaining time into an absolute
 * deadline from the current clock, and it gives a new value on each read.
 */
package jp.co.oblato.fenleno.data.entity.response

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LiveMatchDetail(
  val id: Int,
  val user: UserDetail,
  val subscription: Subscription? = null,
  @SerialName("remaining_time") val remainingTime: Float = 0f,
  var status: Int = Status.REQUESTED.value,
  @SerialName("is_audio_only") var isAudioOnly: Boolean,
  @SerialName("agora_user_uid") private val agoraUserUid: Long,
) : Parcelable {

  enum class Status(val value: Int) {
    REQUEST_CANCELING(-1),

    REQUESTED(0),

    STARTED(1)
  }

  // Without a remaining time the match runs for the full initial duration.
  val endAtMs: Long
    get() {
      val now = System.currentTimeMillis()
      // The value is in seconds and is scaled to ms, so 90.5f gives 90500; only an exact 0f falls
      // back to the initial duration.
      val remainingTimeMs = if (remainingTime == 0f) INITIAL_REMAINING_TIME_MS
      else (remainingTime * 1_000f).toLong()
      return now + remainingTimeMs
    }

  /**
   * Narrowing keeps only the low 32 bits of the Long.
   */
  val uid: Int
    get() = agoraUserUid.toInt()

  val isStarted: Boolean
    get() = status == Status.STARTED.value

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(id)
    user.writeToParcel(out, flags)
    // A 0/1 marker comes first so that the reader knows whether a Subscription follows.
    if (subscription == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      subscription.writeToParcel(out, flags)
    }
    out.writeFloat(remainingTime)
    out.writeInt(status)
    // Parcel has no boolean write here, so the flag is stored as 1 or 0 and read back as != 0.
    out.writeInt(if (isAudioOnly) 1 else 0)
    out.writeLong(agoraUserUid)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<LiveMatchDetail> = object : Parcelable.Creator<LiveMatchDetail> {
      override fun createFromParcel(parcel: Parcel): LiveMatchDetail {
        return LiveMatchDetail(
          parcel.readInt(),
          parcelableCreator<UserDetail>().createFromParcel(parcel),
          if (parcel.readInt() == 0) null else parcelableCreator<Subscription>().createFromParcel(parcel),
          parcel.readFloat(),
          parcel.readInt(),
          parcel.readInt() != 0,
          parcel.readLong()
        )
      }

      override fun newArray(size: Int): Array<LiveMatchDetail?> {
        return arrayOfNulls(size)
      }
    }

    /**
     * 15 minutes: 1,000 × 60 × 15 = 900,000 ms.
     */
    const val INITIAL_REMAINING_TIME_MS = 1_000L * 60 * 15
  }
}
