/*
 * Serializable topic holder, also Parcelable so it can travel inside Android Bundles.
 */
package jp.co.oblato.fenleno.data.entity.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Subscription(
    val topic: String,
): Parcelable
