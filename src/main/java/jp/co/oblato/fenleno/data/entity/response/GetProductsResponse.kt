/*
 * Deserializes an object whose required products field holds Product entries.
 */
package jp.co.oblato.fenleno.data.entity.response

import kotlinx.serialization.Serializable

@Serializable
data class GetProductsResponse(
    val products: List<Product>,
)
