package jp.co.oblato.fenleno.data.entity.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * グループメンバーを表すレスポンス.
 *
 */
@Serializable
data class GroupMember(
    val user: User,
    @SerialName("is_admin") val isAdmin: Boolean,
    val presence: UserPresence
)
