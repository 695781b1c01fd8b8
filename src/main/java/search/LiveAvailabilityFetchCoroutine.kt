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
    if (availability.getAvailablePublishTypes().isEmpty()) {
        // Both checks start before either is awaited, so they run at the same time. Loading is set
        // once the live check finishes.
        val startLive = async { fetchAvailability(viewModel) }
        val fetchPhoneNumber = async { fetchPhoneNumber(viewModel) }
        viewModel.loading.value = startLive.await()
        // A null phone-number result sets the error state to true.
        viewModel.error.value = fetchPhoneNumber.await() == null
    } else {
        viewModel.availability.value = availability
        return
    }
    viewModel.availability.value = availability
}
