package search

import app.dialog.followmessage.ReviewDialogFragment
import kotlinx.coroutines.flow.first

/**
 * Shows the review dialog when the stored timestamp lies between 1 and now.
 */
suspend fun HomeSearchFragment.checkResumeLive() {
    val now = System.currentTimeMillis()
    val timestamp = dataStore.timestampFlow().first()
    // A timestamp of 0 or below, or one later than now, shows no dialog.
    if (timestamp in 1..now) {
        ReviewDialogFragment.showAlertFragment(childFragmentManager)
    }
}
