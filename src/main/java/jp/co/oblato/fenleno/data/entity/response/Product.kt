/*
 * A product read from JSON, whose id comes from the product_id key.
 */
package jp.co.oblato.fenleno.data.entity.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Product(
    @SerialName("product_id") val productId: String,
    val name: String,
    val description: String,
)
