/*
 * Deserializes an object into two Product lists, read from the keys current_store_platform and
 * other_store_platform; both keys are required.
 */
package jp.co.oblato.fenleno.data.entity.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetCurrentSubscriptionsResponse(
    @SerialName("current_store_platform")
    val currentStorePlatform: List<Product>,

    @SerialName("other_store_platform")
    val otherStorePlatform: List<Product>,
)
