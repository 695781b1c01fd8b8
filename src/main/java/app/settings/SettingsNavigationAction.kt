/*
 * Starts an activity from SettingsActivity, chosen by action. The choices are account settings,
 * statistics, subscription, or, for any other value, the intent from createLoggedOutIntent after a
 * toast.
 */
package app.settings

import android.content.Intent
import app.di2.AppNavigator
import app.navigation.createLoggedOutIntent
import app.ui.showToastRes
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.auth.accountsettings.AccountSettingsActivity
import jp.co.oblato.fenleno.settings.SettingsActivity
import jp.co.oblato.fenleno.settings.statistics.StatisticsActivity
import jp.co.oblato.fenleno.subscription.SubscriptionActivity

class SettingsNavigationAction(
    private val action: Int,
    private val activity: SettingsActivity
) : () -> Unit {
    override fun invoke() {
        // The action is fixed at construction, so an instance takes the same branch every time it
        // is invoked.
        when (action) {
            // The cast throws ClassCastException unless the navigator is an AppNavigator.
            0 -> {
                // Navigate to account settings
                activity.startActivity(
                    AccountSettingsActivity.createIntent(
                        (activity.binding as AppNavigator).context
                    )
                )
            }

            // Unlike the account and subscription branches, this intent is built from the activity
            // itself rather than from the navigator's context.
            1 -> {
                // Navigate to statistics
                activity.startActivity(Intent(activity, StatisticsActivity::class.java))
            }

            2 -> {
                // Navigate to subscription activity
                activity.startActivity(
                    Intent(
                        (activity.binding as AppNavigator).context, SubscriptionActivity::class.java
                    )
                )
            }

            else -> {
                // Navigate away after logout
                showToastRes(R.string.logged_out, activity)
                // This branch handles every action other than 0, 1 and 2, and it shows the toast
                // before starting the logged-out intent.
                activity.startActivity(activity.binding.createLoggedOutIntent())
            }
        }
    }
}
