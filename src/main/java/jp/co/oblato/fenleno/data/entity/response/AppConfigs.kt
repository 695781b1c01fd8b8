/*
 * Wraps one AppConfig under the android key, which decoding requires.
 */
package jp.co.oblato.fenleno.data.entity.response

import kotlinx.serialization.Serializable

@Serializable
data class AppConfigs(
  val android: AppConfig
)
