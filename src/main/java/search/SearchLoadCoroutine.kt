/*
 * Asks historyRepository for the category's list, sets hasResults true only if that list is
 * non-empty, then hands the same list to historyController.
 */
package search

import jp.co.oblato.fenleno.data.entity.SearchCategory
import jp.co.oblato.fenleno.search.LegacySearchViewModel

suspend fun loadSearchHistory(
        viewModel: LegacySearchViewModel,
        category: SearchCategory,
    ) {
        val entries = viewModel.historyRepository.i(category)
        viewModel.hasResults.value = entries.isNotEmpty()
        viewModel.historyController.setData(entries)
    }
