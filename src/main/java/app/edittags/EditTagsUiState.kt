/*
 * Immutable state the edit-tags screen draws from; updatedTags and error are one-shot events the
 * screen clears after handling, and both validity flags default to false.
 */
package app.edittags

import androidx.compose.ui.text.input.TextFieldValue
import jp.co.oblato.fenleno.data.entity.LoadState

data class EditTagsUiState(
    val textFieldValue: TextFieldValue = TextFieldValue(),
    val tagsCountValid: Boolean = false,
    val tagsLengthValid: Boolean = false,
    val suggestedTags: List<String> = emptyList(),
    val loadState: LoadState = LoadState.LOADING,
    val isSearchResultsShown: Boolean = false,
    val updatedTags: List<String>? = null,
    val error: Throwable? = null,
)
