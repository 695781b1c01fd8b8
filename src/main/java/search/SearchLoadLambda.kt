package search

import jp.co.oblato.fenleno.search.LegacySearchViewModel
import kotlinx.coroutines.CoroutineScope

// Clears the stored search history, then empties the history list and resets its flag.
class SearchLoadLambda(
    private val viewModel: LegacySearchViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until this call returns, so the list and flag are reset only after it; if it
        // throws, both stay unchanged.
        viewModel.historyRepository.f()
        viewModel.historyController.setData(emptyList())
        viewModel.hasResults.value = false
    }
}
