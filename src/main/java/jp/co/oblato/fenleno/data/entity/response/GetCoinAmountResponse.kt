/*
 * Response holding three coin amounts as integers; snake_case keys map to the camelCase
 * properties.
 */
package jp.co.oblato.fenleno.data.entity.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetCoinAmountResponse(
    val amount: Int,
    @SerialName("purchased_amount") val purchasedAmount: Int,
    @SerialName("free_amount") val freeAmount: Int,
)
