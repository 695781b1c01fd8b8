package jp.co.oblato.fenleno.data.entity.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * configuration情報のレスポンス
 */
@Serializable
data class ConfigData(
    val apps: AppConfigs,
    val endpoints: Map<String, ConfigDataEndpoint>,
    @SerialName("home_endpoints")
    val homeEndpoints: List<ConfigDataHomeEndpoint>,
    @SerialName("android_mobile_assets")
    val androidMobileAssets: Map<String, ConfigDataEndpoint>,
    @SerialName("mobile_push_settings")
    val mobilePushSettings: ConfigDataNotification,
    @SerialName("android_credentials")
    val androidCredentials: AndroidCredentials,
    @SerialName("delete_reasons")
    val deleteReasons: List<DeleteReason>,
)
