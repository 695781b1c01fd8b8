package jp.co.oblato.fenleno.data.entity.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * グループ参加申請時にリクエストステータスを返すためのエンティティ．
 *
 */
@Serializable
data class JoinGroupResponse(
    @SerialName("request_status") val requestStatus: Int
)
