package jp.co.oblato.fenleno.live.event

import jp.co.oblato.fenleno.data.entity.response.UserDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * リスナーの入室
 */
@Serializable
data class JoinEvent(
    val message: String? = null,
    val user: UserDetail? = null,
    @SerialName("viewer_count")
    val viewerCount: Int
): LiveEvent()
