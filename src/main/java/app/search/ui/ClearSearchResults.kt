/*
 * After the client call returns, publishes a copy of the UI state with no search histories.
 */
package app.search.ui

import jp.co.oblato.fenleno.search.dialog.SearchViewModel

suspend fun clearSearchResults(
    viewModel: SearchViewModel,
) {
    viewModel.client
        .f()

    viewModel.mutableUiState.value = viewModel.uiState
        .copy(
            searchHistories = emptyList<Any>(),
        )
}
