/*
 * Settings decoded from serialized data, where any missing field takes its declared default, such
 * as volume 50, tempo 1 and a null effect.
 */
package jp.co.oblato.fenleno.data.entity.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AccountSingSettings(
    val volume: Float = 50F,
    val guide: Boolean = true,
    val pitch: Float = 0F,
    val tempo: Float = 1F,
    val effect: String? = null,
    @SerialName("effect_intensity") val effectIntensity: Float = 50F,
)
