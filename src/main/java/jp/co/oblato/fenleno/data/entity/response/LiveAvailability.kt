/*
 * Carries the publish types and allow-live-match types a response reports as available, stored as
 * raw integers from JSON and turned into enums only when read. The object can also be passed
 * between Android components as a Parcelable. writeToParcel and CREATOR share one layout: for each
 * list, a count and then that many ints, publish types first.
 */
package jp.co.oblato.fenleno.data.entity.response

import android.os.Parcel
import android.os.Parcelable
import jp.co.oblato.fenleno.data.entity.AllowLiveMatchType
import jp.co.oblato.fenleno.data.entity.PublishType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LiveAvailability(
    @SerialName("available_publish_types") private val availablePublishTypes: List<Int>,
    @SerialName("available_allow_live_match_types") private val availableAllowLiveMatchTypes: List<Int>,
) : Parcelable {
    /**
     * Integers for which fromValue returns null are dropped by mapNotNull, so the result can be
     * shorter than the stored list.
     */
    fun getAvailablePublishTypes(): List<PublishType> =
        availablePublishTypes.mapNotNull { PublishType.fromValue(it) }

    fun getAvailableAllowLiveMatchTypes(): List<AllowLiveMatchType> =
        availableAllowLiveMatchTypes.mapNotNull { AllowLiveMatchType.fromValue(it) }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveAvailability> =
            object : Parcelable.Creator<LiveAvailability> {
                override fun createFromParcel(parcel: Parcel): LiveAvailability =
                    LiveAvailability(
                        availablePublishTypes = buildList {
                            // Reads the count written by writeToParcel and then that many ints; a
                            // parcel holding 2, 1, 3 yields [1, 3]. Reading the lists in any other
                            // order than they were written would mix them up.
                            repeat(parcel.readInt()) {
                                add(parcel.readInt())
                            }
                        },
                        availableAllowLiveMatchTypes = buildList {
                            repeat(parcel.readInt()) {
                                add(parcel.readInt())
                            }
                        },
                    )

                override fun newArray(size: Int): Array<LiveAvailability?> =
                    arrayOfNulls<LiveAvailability?>(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // Each list is written as its size followed by its values.
            writeInt(availablePublishTypes.size)
            availablePublishTypes.forEach { writeInt(it) }
            writeInt(availableAllowLiveMatchTypes.size)
            availableAllowLiveMatchTypes.forEach { writeInt(it) }
        }
    }
}
