/*
 * Keeps store purchases, the backend billing API and a Room table of stored purchase records in
 * step, and builds the product lists shown to the user. refresh drives the main path. Active
 * subscriptions go to syncPurchases, which posts each one to the backend and then runs a DAO task
 * on any stored record with the same token. Unconsumed purchases are stored as records and then
 * consumed, and unacknowledged subscriptions are acknowledged last. launchPurchase checks every
 * active subscription with the backend before it opens the store purchase flow, and both load
 * methods join backend product entries to store product details by productId.
 */
package app.repository

import android.app.Activity
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import com.android.billingclient.api.Purchase
import app.data.dao.LocalPurchaseDao
import app.event.PurchaseRecord
import app.task.DbTask
import jp.co.oblato.fenleno.data.api.client.BillingApiClient
import jp.co.oblato.fenleno.data.api.client.PlayBillingClient
import jp.co.oblato.fenleno.data.entity.Account
import jp.co.oblato.fenleno.data.entity.AvailableProduct
import jp.co.oblato.fenleno.data.entity.response.GetCurrentSubscriptionsResponse

/**
 * account is read only by loadSubscriptions, to decide whether the backend is asked for current
 * subscriptions.
 */
class BillingRepository(
    private val account: Account,
    val playBillingClient: PlayBillingClient,
    private val billingApiClient: BillingApiClient,
    val localPurchaseDao: LocalPurchaseDao,
) {

    /**
     * Active subscriptions are fetched once, so syncing and picking tokens to acknowledge work on
     * the same snapshot.
     */
    suspend fun refresh() {
        val subscriptions = playBillingClient.getActiveSubscriptions()
        syncPurchases(subscriptions)
        consumePurchases(playBillingClient.getUnConsumedPurchases())
        // Only tokens of unacknowledged subscriptions are passed; an empty list makes
        // acknowledgePurchases do nothing.
        acknowledgePurchases(ArrayList(subscriptions.filter { !it.isAcknowledged }.map { it.purchaseToken }))
    }

    suspend fun syncPurchases(purchases: List<Purchase>) {
        // load every stored local purchase
        val query = RoomSQLiteQuery.acquire("SELECT * FROM local_purchase", 0)
        // Stored records are read once before the loop, so every lookup below uses this snapshot.
        val cancellationSignal = createCancellationSignal()
        @Suppress("UNCHECKED_CAST")
        val localPurchases = CoroutinesRoom.execute(
            localPurchaseDao.database,
            false,
            cancellationSignal,
            DbTask(10, localPurchaseDao, query),
        ) as List<PurchaseRecord>
        // Each purchase is posted to the backend, whether or not a stored record matches; first()
        // throws NoSuchElementException if a purchase lists no products.
        purchases.forEach {
            sendPurchase(
                purchaseToken = it.purchaseToken,
                productId = it.products.first()
            )
            // Matching is by purchaseToken, and find takes only the first stored record with that
            // token.
            localPurchases.find { localPurchase ->
                localPurchase.purchaseToken == it.purchaseToken
            }?.let { localPurchase ->
                // remove the stored record once the purchase has been sent
                CoroutinesRoom.execute(localPurchaseDao.database, true, DbTask(8, localPurchaseDao, localPurchase))
            }
        }
    }

    /**
     * Returns an empty list when the backend takes over an existing subscription; otherwise
     * returns what purchaseItem yields.
     */
    suspend fun launchPurchase(activity: Activity, product: AvailableProduct): List<Purchase> {
        val subscriptions = playBillingClient.getActiveSubscriptions()
        // The return inside this inline forEach leaves launchPurchase at the first 204, so later
        // subscriptions are not checked.
        subscriptions.forEach { subscription ->
            val validationResponse = billingApiClient.validatePurchase(
                request = BillingApiClient.ValidatePurchaseRequest(
                    purchaseToken = subscription.purchaseToken
                )
            )
            // on 204, register this subscription instead of starting a new purchase
            if (validationResponse.code() == 204) {
                val productId = subscription.products.first()
                billingApiClient.postPurchase(
                    request = BillingApiClient.PurchaseProductRequest(
                        purchaseToken = subscription.purchaseToken,
                        productId = productId,
                    )
                )
                return emptyList()
            }
        }
        // null is passed to purchaseItem when no acknowledged subscription passes this filter.
        val oldSubscription =
            subscriptions.find { it.orderId != product.productDetails.productId && it.isAcknowledged }
        return playBillingClient.purchaseItem(
            activity = activity,
            productDetails = product.productDetails,
            purchase = oldSubscription
        )
    }

    suspend fun consumePurchases(purchases: List<Purchase>) {
        // Empty input returns before any database or store call.
        if (purchases.isEmpty()) return
        // Purchases without an orderId get no record, yet every purchase in the list is still
        // consumed below.
        val localPurchases = purchases.filter { it.orderId != null }.map {
            PurchaseRecord(it.orderId!!, it.products.first(), it.purchaseToken)
        }
        // store the records before consuming
        CoroutinesRoom.execute(localPurchaseDao.database, true, DbTask(9, localPurchaseDao, localPurchases))
        purchases.forEach {
            playBillingClient.consumeItem(purchaseToken = it.purchaseToken)
        }
    }

    /**
     * Tokens are acknowledged one at a time, in list order.
     */
    suspend fun acknowledgePurchases(purchaseTokens: List<String>) {
        purchaseTokens.forEach {
            playBillingClient.acknowledgeItem(purchaseToken = it)
        }
    }

    suspend fun loadProducts(): List<AvailableProduct> {
        val textRow = BillingProductType.ONE_TIME
        val products = billingApiClient.getProducts(group = textRow.group).products
        val productDetailsList = playBillingClient.getProductDetails(
            productIds = products.map { it.productId },
            productType = textRow.productType,
        )
        // Example: if the backend lists A and B but the store returns details only for B, the
        // result holds just B.
        return products.mapNotNull { product ->
            val productDetails = productDetailsList.find {
                it.productId == product.productId
            } ?: return@mapNotNull null
            AvailableProduct(
                product = product,
                productDetails = productDetails,
            )
        }.toList()
    }

    suspend fun loadSubscriptions(): List<AvailableProduct> {
        val textRow = BillingProductType.SUBSCRIPTION
        val products = billingApiClient.getProducts(group = textRow.group).products
        val productDetailsList = playBillingClient.getProductDetails(
            productIds = products.map { it.productId },
            productType = textRow.productType,
        )
        // When logged out, both lists are empty, so both purchased flags below come out false.
        val currentSubscriptions = if (account.isLoggedIn) {
            billingApiClient.getCurrentSubscriptions()
        } else {
            GetCurrentSubscriptionsResponse(emptyList(), emptyList())
        }
        return products.mapNotNull { product ->
            val productDetails = productDetailsList.find {
                it.productId == product.productId
            } ?: return@mapNotNull null
            // Each flag is true when any entry in its list has the same productId as these
            // details.
            AvailableProduct(
                product = product,
                productDetails = productDetails,
                purchasedOnGooglePlay = currentSubscriptions.currentStorePlatform.any { it.productId == productDetails.productId },
                purchasedOnOtherPlatform = currentSubscriptions.otherStorePlatform.any { it.productId == productDetails.productId },
            )
        }.toList()
    }

    /**
     * Also called by syncPurchases once for each active subscription.
     */
    suspend fun sendPurchase(
        purchaseToken: String,
        productId: String,
    ) {
        billingApiClient.postPurchase(
            request = BillingApiClient.PurchaseProductRequest(
                purchaseToken = purchaseToken,
                productId = productId
            )
        )
    }
}
