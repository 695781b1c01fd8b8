/*
 * Declares the Retrofit endpoints for the product list, purchase registration and validation, and
 * the account's current subscriptions, together with the JSON bodies those calls send.
 */
package jp.co.oblato.fenleno.data.api.client

import jp.co.oblato.fenleno.data.entity.response.GetCurrentSubscriptionsResponse
import jp.co.oblato.fenleno.data.entity.response.GetProductsResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface BillingApiClient {
    @GET("android/products")
    suspend fun getProducts(
        @Query(value = "group", encoded = false) group: Int,
    ): GetProductsResponse

    /**
     * Returns Response<Unit> instead of a body, so a non-2xx status comes back as a value for the
     * caller to inspect rather than being thrown; validatePurchase works the same way.
     */
    @POST("account/android/purchases")
    suspend fun postPurchase(
        @Body request: PurchaseProductRequest,
    ): Response<Unit>

    @POST("account/android/purchases/validate")
    suspend fun validatePurchase(
        @Body request: ValidatePurchaseRequest,
    ): Response<Unit>

    @GET("account/purchases/subscriptions")
    suspend fun getCurrentSubscriptions(): GetCurrentSubscriptionsResponse

    /**
     * Sent as JSON whose keys come from the SerialName annotations; both fields are required, so
     * every purchase post carries the token and the product id.
     */
    @Serializable
    data class PurchaseProductRequest(
        @SerialName("purchase_token")
        val purchaseToken: String,
        @SerialName("product_id")
        val productId: String,
    )

    @Serializable
    data class ValidatePurchaseRequest(
        @SerialName("purchase_token")
        val purchaseToken: String,
    )
}
