/*
 * Handlers for the subscription screen: on a Unit completion signal the activity shows a completed
 * toast and finishes, and on a Throwable it shows an error toast.
 */
package app.subscription

import app.ui.showErrorToast
import app.ui.showToastRes
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.subscription.SubscriptionActivity

class SubscriptionCompletionHandler(
    private val activity: SubscriptionActivity,
) : (Unit) -> Unit {
    override fun invoke(it: Unit): Unit = activity.showToastRes(R.string.subscription_completed).also {
        activity.finish()
    }
}

class SubscriptionErrorHandler(
    private val activity: SubscriptionActivity,
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        activity.showErrorToast(throwable)
    }
}
