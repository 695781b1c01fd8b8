/*
 * Decodes a presence entry whose raw numeric status is exposed only through an enum.
 */
package jp.co.oblato.fenleno.data.entity.response

import jp.co.oblato.fenleno.data.entity.UserPresenceStatus
import kotlinx.serialization.Serializable

@Serializable
data class UserPresence(
  val text: String,
  private val status: Int
) {
  /**
   * Mapped through fromValue again on each read.
   */
  val presenceStatus: UserPresenceStatus
    get() = UserPresenceStatus.fromValue(this.status)
}
