package app.search.ui

import jp.co.oblato.fenleno.search.dialog.SearchViewModel

internal suspend fun loadSearchResults(viewModel: SearchViewModel) {
    // Loads the stored histories for the category selected at call time.
    val searchHistories = viewModel.client
        .i(
            viewModel.currentState().category,
        )

    // Re-reads the state after the suspending fetch, so changes made meanwhile are not
    // overwritten.
    viewModel.state.value = viewModel.currentState()
        .copy(
            searchHistories = searchHistories,
        )
}
