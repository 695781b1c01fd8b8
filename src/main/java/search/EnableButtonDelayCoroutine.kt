package search

import kotlinx.coroutines.delay

/**
 * Re-enables the live button after a short delay.
 */
suspend fun SearchFragment.enableLiveButtonAfterDelay() {
    delay(500L)
    // The binding is checked again after the delay, because the view may be destroyed by then.
    binding?.liveButton?.isEnabled = true
}
