/*
 * Serializable notification config pairing a version number with its list of options.
 */
package jp.co.oblato.fenleno.data.entity.response

import kotlinx.serialization.Serializable

@Serializable
data class ConfigDataNotification(
    val version: Long,
    val options: List<ConfigDataNotificationOption>,
)
