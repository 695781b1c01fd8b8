package app.search.ui

import jp.co.oblato.fenleno.data.entity.SearchCategory

/** The named-argument copy of [SearchUiState], for its Kotlin callers. */
fun SearchUiState.copy(
    inputText: String = this.inputText,
    category: SearchCategory = this.category,
    searchHistories: List<*> = this.searchHistories,
    isSearchBarFocused: Boolean = this.isSearchBarFocused,
) = SearchUiState(inputText, category, searchHistories, isSearchBarFocused)
