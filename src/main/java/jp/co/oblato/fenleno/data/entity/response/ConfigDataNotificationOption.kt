/*
 * One serializable notification option; category is optional and defaults to null when missing.
 */
package jp.co.oblato.fenleno.data.entity.response

import kotlinx.serialization.Serializable

@Serializable
data class ConfigDataNotificationOption(
    val key: String,
    val category: String? = null,
    val title: String,
    val description: String,
)
