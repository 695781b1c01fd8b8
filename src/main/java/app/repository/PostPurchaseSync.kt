/*
 * Consumes any unconsumed Play purchases, then resends each locally stored purchase record through
 * sendPurchase. A failure is logged and sent to Crashlytics without stopping the loop, and the
 * record stays stored unless the error code is 410.
 */
package app.repository

import com.google.firebase.crashlytics.FirebaseCrashlytics
import jp.co.oblato.fenleno.data.entity.ErrorResponse
import ui.AppLog

class PostPurchaseSync(private val manager: BillingRepository) {

    suspend fun run() {
        val unConsumedPurchases = manager.playBillingClient.getUnConsumedPurchases()
        manager.consumePurchases(unConsumedPurchases)
        val dao = manager.localPurchaseDao

        val localPurchases = dao.getAll()
        localPurchases.forEach { record ->
            try {
                manager.sendPurchase(record.purchaseToken, record.productId)
                /**
                 * Deletion runs only after sendPurchase returns, so a failed send keeps the record
                 * for the next run.
                 */
                dao.delete(record)
            } catch (e: ErrorResponse) {
                val exception = Throwable("Post purchase error: ${e.localizedMessage}, purchase token: ${record.purchaseToken}")
                AppLog.logError()
                FirebaseCrashlytics.getInstance().recordException(exception)
                // 410: the server no longer knows this purchase, so the local copy is dropped
                if (e.code == 410) {
                    dao.delete(record)
                }
            } catch (e: Throwable) {
                val exception = Throwable("Post purchase error: ${e.localizedMessage}, purchase token: ${record.purchaseToken}")
                AppLog.logError()
                FirebaseCrashlytics.getInstance().recordException(exception)
            }
        }
    }
}
