/*
 * Serializable reply to creating a live session, carrying its id, a subscription and the Agora
 * channel name, RTC token and account.
 */
package jp.co.oblato.fenleno.data.entity.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is required, so decoding fails if any key is missing.
 */
@Serializable
data class CreateLiveResponse(
    val id: Int,
    val subscription: Subscription,
    @SerialName("agora_channel_name") val agoraChannelName: String,
    @SerialName("agora_rtc_token") val agoraRtcToken: String,
    @SerialName("agora_account") val agoraAccount: String,
)
