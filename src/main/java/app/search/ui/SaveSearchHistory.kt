/*
 * Hands the client an entry made of the current category, the trimmed input text and the current
 * epoch time in milliseconds.
 */
package app.search.ui

import app.event.SearchHistoryEntry
import jp.co.oblato.fenleno.search.dialog.SearchViewModel

suspend fun saveSearchHistory(viewModel: SearchViewModel) {
    viewModel.client
        .A(
            SearchHistoryEntry(
                viewModel.uiState.category,
                viewModel.uiState.trimmedInputText,
                System.currentTimeMillis(),
            ),
        )
}
