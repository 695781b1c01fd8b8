package search

import jp.co.oblato.fenleno.search.LiveAvailabilityViewModel

/**
 * Finishes the live for [sourceId], clears the loading state and fetches the availability again.
 */
suspend fun resetLiveState(viewModel: LiveAvailabilityViewModel, sourceId: Int) {
    viewModel.liveRepository.finishLive(sourceId)
    // Loading is cleared before refreshAvailability() so the new fetch starts from a null loading state.
    viewModel.loading.value = null
    viewModel.refreshAvailability()
}
