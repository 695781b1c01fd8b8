package jp.co.oblato.fenleno.data.entity.response

import kotlinx.serialization.Serializable

/**
 * アセット情報
 */
@Serializable
data class ConfigDataEndpoint(
    val version: Long,
    val url: String,
)
