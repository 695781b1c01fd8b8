/*
 * Serializable response with an id and a coin amount, read from the serialized key coin_amount.
 */
package jp.co.oblato.fenleno.data.entity.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PostGiftResponse(
    val id: Int,
    @SerialName("coin_amount")
    val coinAmount: Int
)
