package app.songdetail

import app.util.AppHelper
import kotlinx.coroutines.flow.first

// Shows the dialog once the stored timestamp lies between 1 and now.
internal suspend fun expiryCheck(fragment: SongDetailFragment) {
    val currentTimeMillis = System.currentTimeMillis()
    val dataStore = fragment.dataStore
    val longValue = dataStore.timestampFlow().first()
    // Zero or negative means no timestamp is stored; a future one is not due yet.
    if (longValue in 1..currentTimeMillis) {
        AppHelper.showAlertFragment(fragment.childFragmentManager)
    }
}
