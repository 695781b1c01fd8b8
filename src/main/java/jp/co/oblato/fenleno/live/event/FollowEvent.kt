package jp.co.oblato.fenleno.live.event

import jp.co.oblato.fenleno.data.entity.response.UserDetail
import kotlinx.serialization.Serializable

/**
 * フォロー
 */
@Serializable
data class FollowEvent(
    val message: String,
    val user: UserDetail
) : LiveEvent()
