/*
 * Holds the RTC token, channel name and account of a live session, decoded from snake_case JSON
 * keys and passable as a Parcelable.
 */
package jp.co.oblato.fenleno.data.entity.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class LiveCredentials(
    @SerialName("agora_rtc_token")
    val agoraRtcToken: String,
    @SerialName("agora_channel_name")
    val agoraChannelName: String,
    @SerialName("agora_account")
    val agoraAccount: String
) : Parcelable
