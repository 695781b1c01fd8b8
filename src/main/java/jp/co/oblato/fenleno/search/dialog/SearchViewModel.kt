/*
 * Keeps the search bar's text, category, history list and focus. Typing and focus changes both
 * call refresh, which empties the histories when they are hidden and otherwise loads them through
 * loadSearchResults. Collapsing the bar with non-blank text saves it to the history after that
 * refresh.
 */
package jp.co.oblato.fenleno.search.dialog

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.SearchHistoryRepository
import jp.co.oblato.fenleno.data.entity.SearchCategory
import app.search.ui.SearchUiState
import app.search.ui.clearSearchResults
import app.search.ui.copy
import app.search.ui.loadSearchResults
import app.search.ui.saveSearchHistory
import kotlinx.coroutines.launch

class SearchViewModel(
    val client: SearchHistoryRepository
) : ViewModel() {
    @JvmField val mutableUiState = mutableStateOf(
        SearchUiState("", SearchCategory.SONG, emptyList<Any>(), false)
    )

    val uiState: SearchUiState
        get() = mutableUiState.value

    fun setInputText(inputText: String) {
        mutableUiState.value = uiState.copy(inputText = inputText)
        refresh()
    }

    /**
     * Launched loads are not cancelled, so quick successive calls may overlap.
     */
    fun refresh() {
        if (!uiState.showHistory) {
            mutableUiState.value = uiState.copy(searchHistories = emptyList<Any>())
            return
        }
        viewModelScope.launch { loadSearchResults(this@SearchViewModel) }
    }

    fun setExpanded(isExpanded: Boolean) {
        mutableUiState.value = uiState.copy(isSearchBarFocused = isExpanded)
        refresh()
        // Only a collapse with non-blank trimmed text is saved; "  " is not.
        if (isExpanded || uiState.trimmedInputText.isEmpty()) {
            return
        }
        viewModelScope.launch { saveSearchHistory(this@SearchViewModel) }
    }

    /** The keyboard shows while the search bar is being edited: it opens and closes the history. */
    fun onImeVisibilityChanged(isImeVisible: Boolean) = setExpanded(isImeVisible)

    fun onClearSearchHistoriesButtonClick() {
        // Runs in the view model scope, so it is cancelled when the model is cleared.
        viewModelScope.launch { clearSearchResults(this@SearchViewModel) }
    }
}
