package search

import jp.co.oblato.fenleno.search.LiveAvailabilityViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Loads the live availability. When no publish type is available, two checks run in parallel and
 * their results go to the loading and error states before the availability is published.
 */
suspend fun CoroutineScope.fetchLiveAvailability(viewModel: LiveAvailabilityViewModel) {
    val availability = viewModel.liveRepository.fetchLiveAvailability()
    if (availability.availablePublishTypes.isEmpty()) {
        // Both checks start before either is awaited, so they run at the same time. Loading is set
        // once the live check finishes.
        val startLive = async { liveAvailabilityCoroutine(viewModel) }
        val fetchPhoneNumber = async { phoneNumberCoroutine(viewModel) }
        viewModel._loading.value = startLive.await()
        // A null phone-number result sets the error state to true.
        viewModel._error.value = fetchPhoneNumber.await() == null
    } else {
        viewModel._availability.value = availability
        return
    }
    viewModel._availability.value = availability
}
