/*
 * Wraps a single User; with no SerialName, the JSON key is user.
 */
package jp.co.oblato.fenleno.data.entity.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class LiveMatch(
    val user: User
) : Parcelable
