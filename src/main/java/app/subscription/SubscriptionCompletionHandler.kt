package app.subscription

import app.ui.showErrorToast
import app.ui.showToastRes
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.subscription.SubscriptionActivity

private class SubscriptionCompletionHandler(
    private val activity: SubscriptionActivity,
) : (Unit) -> Unit {
    /**
     * Shows the completion toast, then closes the activity; the Unit argument is ignored.
     */
    override fun invoke(it: Unit): Unit = showToastRes(R.string.subscription_completed, activity).also {
        activity.finish()
    }
}

/**
 * Only shows the error; the activity stays open.
 */
private class SubscriptionErrorHandler(
    private val activity: SubscriptionActivity,
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        showErrorToast(activity, throwable)
    }
}
