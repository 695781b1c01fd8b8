/*
 * Pairs a server Product with Play Billing ProductDetails and purchase flags. Id, name and
 * description come from the Product; billing period, price and currency come from ProductDetails.
 * For subscriptions, all three come from the single highest-priced pricing phase across every
 * offer. For one-time products, price and currency come from the one-time offer. Missing data
 * yields an empty string, 0L or null.
 */
package jp.co.oblato.fenleno.data.entity

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import jp.co.oblato.fenleno.data.entity.response.Product

data class AvailableProduct(
    private val product: Product,
    val productDetails: ProductDetails,
    val purchasedOnGooglePlay: Boolean = false,
    val purchasedOnOtherPlatform: Boolean = false,
) {
    val id: String = product.productId
    val name: String = product.name
    val description: String = product.description

    /**
     * Computed once at construction. It is empty when there are no subscription offers.
     */
    val billingPeriod: String = getMostPricedOfferPhase(productDetails = productDetails)?.billingPeriod ?: ""

    private fun getMostPricedOfferPhase(productDetails: ProductDetails): ProductDetails.PricingPhase? {
        val offerDetails: List<ProductDetails.SubscriptionOfferDetails>? = productDetails.subscriptionOfferDetails
        if (offerDetails.isNullOrEmpty()) return null

        // Starting at MIN_VALUE lets the first phase always win, and strict > keeps the earliest
        // phase on ties. For example, offers with phases [0, 480000000] and [3600000000] yield the
        // 3600000000 phase.
        var maxPriceMicros = Long.Companion.MIN_VALUE
        var mostPricedPhase: ProductDetails.PricingPhase? = null

        offerDetails.forEach { offer ->
            val pricingPhaseList = offer.pricingPhases.pricingPhaseList
            for (phase in pricingPhaseList) { // Iterate through each phase
                if (phase.priceAmountMicros > maxPriceMicros) {
                    maxPriceMicros = phase.priceAmountMicros
                    mostPricedPhase = phase
                }
            }
        }

        return mostPricedPhase
    }

    fun getPriceAmountMicros(): Long {
        // Reports the full-price phase rather than any cheaper introductory phase. It is 0 when
        // there is no offer.
        return if (productDetails.productType == BillingClient.ProductType.SUBS) {
            return getMostPricedOfferPhase(productDetails)?.priceAmountMicros ?: 0L
        } else {
            productDetails.oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0L
        }
    }

    fun getPriceCurrencyCode(): String? {
        return if (productDetails.productType == BillingClient.ProductType.SUBS) {
            // Uses the same phase as the price, so the amount and currency stay consistent.
            return getMostPricedOfferPhase(productDetails)?.priceCurrencyCode
        } else {
            productDetails.oneTimePurchaseOfferDetails?.priceCurrencyCode
        }
    }
}
