package search

import jp.co.oblato.fenleno.search.LiveAvailabilityViewModel

/**
 * Returns the paused broadcast to resume, if any; any failure from the fetch reaches the caller.
 */
suspend fun fetchAvailability(viewModel: LiveAvailabilityViewModel) =
        viewModel.liveRepository.fetchResumeLiveParams()
