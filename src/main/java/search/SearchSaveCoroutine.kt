/*
 * Wraps the category, query and current epoch milliseconds in a SearchHistoryEntry and passes it
 * to historyRepository, stamping the entry with the time of this call.
 */
package search

import app.event.SearchHistoryEntry
import jp.co.oblato.fenleno.data.entity.SearchCategory
import jp.co.oblato.fenleno.search.LegacySearchViewModel

suspend fun saveSearchHistory(
        viewModel: LegacySearchViewModel,
        category: SearchCategory,
        query: String,
    ) {
        viewModel.historyRepository.A(SearchHistoryEntry(category, query, System.currentTimeMillis()))
    }
