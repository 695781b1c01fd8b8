/*
 * Holds one archived live match as parsed from JSON: the user, its start_msec and end_msec values,
 * and an audio-only flag.
 */
package jp.co.oblato.fenleno.data.entity.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LiveMatchArchiveDetail(
  val user: UserDetail,
  @SerialName("start_msec") val startMsec: Int,
  @SerialName("end_msec") val endMsec: Int,
  @SerialName("is_audio_only") val isAudioOnly: Boolean,
)
