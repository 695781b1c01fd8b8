/*
 * Live event for a viewer's cheer: a required cheer count plus an optional message and optional
 * sender details, each null when its key is absent.
 */
package jp.co.oblato.fenleno.live.event

import jp.co.oblato.fenleno.data.entity.response.UserDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CheerEvent(
    @SerialName("message")
    val message: String? = null,
    /**
     * 応援投稿した視聴者
     */
    @SerialName("user")
    val user: UserDetail? = null,
    /**
     * 投稿した応援の数
     */
    @SerialName("cheer_count")
    val cheerCount: Int
) : LiveEvent()
