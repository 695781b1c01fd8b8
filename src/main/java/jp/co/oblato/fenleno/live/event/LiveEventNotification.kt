package jp.co.oblato.fenleno.live.event

import jp.co.oblato.fenleno.data.entity.response.UserDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * LiveEventNotification -> LiveEvent
 * @property message String?
 * @property user UserDetail?
 */
@Serializable
data class LiveEventNotification(
    @SerialName("message") val message: String? = null,
    @SerialName("user") val user: UserDetail? = null,
) : LiveEvent()
