/*
 * Decodes a group membership view from JSON with kotlinx.serialization, mapping snake_case keys to
 * the admin flag, the live-broadcast permission and a numeric request status.
 */
package jp.co.oblato.fenleno.data.entity.response

import jp.co.oblato.fenleno.data.entity.GroupRequestStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The status getter calls fromValue on every read, so nothing is cached.
 */
@Serializable
data class ViewGroupMe(
    @SerialName("is_admin") val isAdmin: Boolean,
    @SerialName("is_enable_to_broadcast_live") val isEnableToBroadcastingLive: Boolean,
    @SerialName("request_status") private val requestStatus: Int,
) {
    //requestStatusはGroupRequestStatusとしてのみ公開
    val groupRequestStatus: GroupRequestStatus
        get() = GroupRequestStatus.fromValue(requestStatus)
}
