/*
 * Passes the current category to the client and stores the returned value as the UI state's search
 * histories.
 */
package app.search.ui

import jp.co.oblato.fenleno.search.dialog.SearchViewModel

suspend fun loadSearchResults(viewModel: SearchViewModel) {
    val searchHistories = viewModel.client
        .i(
            viewModel.uiState.category,
        )

    viewModel.mutableUiState.value = viewModel.uiState
        .copy(
            searchHistories = searchHistories,
        )
}
