/*
 * Holds one SNS account entry, decoded from JSON and passed as a Parcelable; only provider is
 * required, so a missing url or username decodes as null.
 */
package jp.co.oblato.fenleno.data.entity.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class SnsAccount(
    val provider: String,
    val url: String? = null,
    val username: String? = null
) : Parcelable
