/*
 * Pairs a User with start and end times in milliseconds, decoded from start_msec and end_msec.
 */
package jp.co.oblato.fenleno.data.entity.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Int caps each time at 2,147,483,647 ms, about 24.8 days.
 */
@Serializable
@Parcelize
data class LiveMatchArchive(
    val user: User,
    @SerialName("start_msec")
    val startMsec: Int,
    @SerialName("end_msec")
    val endMsec: Int
) : Parcelable
