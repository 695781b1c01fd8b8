package search

import jp.co.oblato.fenleno.search.LiveAvailabilityViewModel

/**
 * Returns the repository result unchanged; any failure from the fetch reaches the caller.
 */
suspend fun fetchAvailability(viewModel: LiveAvailabilityViewModel) =
        viewModel.availabilityRepository.fetchAvailability()
