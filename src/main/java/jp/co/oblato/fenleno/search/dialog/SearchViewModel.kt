package jp.co.oblato.fenleno.search.dialog

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.h_2
import app.coroutine.CoroutineLauncher
import jp.co.oblato.fenleno.data.entity.SearchCategory
import app.search.ui.LoadSearchResults
import app.search.ui.SaveSearchHistory
import app.search.ui.SearchUiState

class SearchViewModel(
    val client: h_2
) : ViewModel() {
    val state = mutableStateOf(
        SearchUiState(
            inputText = "",
            category = SearchCategory.SONG,
            searchHistories = emptyList(),
            isSearchBarFocused = false
        )
    )

    val uiState: SearchUiState
        get() = state.value

    /**
     * Every input change refreshes the history list.
     */
    fun setInputText(inputText: String) {
        state.value = uiState.copy(inputText = inputText)
        refresh()
    }

    /**
     * When history is hidden the list is cleared instead of loaded, so stale entries never show.
     */
    fun refresh() {
        if (!uiState.showHistory) {
            state.value = uiState.copy(searchHistories = emptyList())
            return
        }
        // The last argument flags the parameters left at their defaults
        CoroutineLauncher.launch(viewModelScope, null, null, LoadSearchResults(this, null), 3)
    }

    fun setExpanded(isExpanded: Boolean) {
        // State is updated before refresh so it reads the new focus.
        state.value = uiState.copy(isSearchBarFocused = isExpanded)
        refresh()
        // History is saved only when the bar closes with input that is non-empty after trimming.
        if (isExpanded || uiState.trimmedInputText.isEmpty()) {
            return
        }
        CoroutineLauncher.launch(viewModelScope, null, null, SaveSearchHistory(this, null), 3)
    }
}
