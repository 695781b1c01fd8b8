/*
 * Identifies a live group by its integer id alone, serialized under the JSON key id.
 */
package jp.co.oblato.fenleno.data.entity.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class LiveGroup(
    val id: Int
) : Parcelable
