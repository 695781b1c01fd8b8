package search

import app.util.AppHelper
import kotlinx.coroutines.flow.first

/**
 * Shows the review dialog when the stored timestamp lies between 1 and now.
 */
suspend fun HomeSearchFragment.checkResumeLive() {
    val now = System.currentTimeMillis()
    val timestamp = dependency.timestampFlow().first()
    // A timestamp of 0 or below, or one later than now, shows no dialog.
    if (timestamp in 1..now) {
        AppHelper.showAlertFragment(childFragmentManager)
    }
}
