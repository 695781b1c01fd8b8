/*
 * Keeps the Compose state of a tag editor: the text field, two validity flags and tag suggestions.
 * The text starts from the "tags" saved-state entry with the cursor at its end. Every edit
 * recomputes the flags and searches MovieRepository for the tag being typed. A search is skipped
 * when its query repeats, and a new one cancels the one before.
 */
package jp.co.oblato.fenleno.edittags

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.ViewModelExceptionHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import app.edittags.EditTagsUiState
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.repository.MovieRepository

@HiltViewModel
class EditTagsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val tagRepository: MovieRepository,
) : ViewModel() {

    var tagState by mutableStateOf(EditTagsUiState())

    private var lastQuery: String? = null

    private var searchJob: Job? = null

    init {
        // The added space makes the last token empty: "a b" becomes "a b ", so the first search
        // uses "".
        var tags = savedStateHandle.get<String>("tags").orEmpty()
        if (tags.isNotEmpty()) {
            tags += " "
        }
        onTextChanged(
            TextFieldValue(
                text = tags,
                selection = TextRange(tags.length)
            )
        )
        // This returns at once, because onTextChanged already searched with the same query.
        searchTags()
    }

    /**
     * "#a  b #a" splits into "", "a", "b", "a"; dropping blanks and duplicates gives [a, b].
     */
    fun splitTags(tags: String): List<String> {
        return tags.split("[#\\s\\n\\t]+".toRegex())
            .filter { it.isNotBlank() }
            .distinct()
    }

    // Searches with the tag currently being typed at the end of the text
    fun searchTags() {
        // The last token is the query: "hi #ro" gives "ro", "hi " gives "".
        val tags = tagState.textFieldValue.text.split("[#\\s\\n\\t]+".toRegex()).lastOrNull().orEmpty()
        if (lastQuery == tags) return
        lastQuery = tags

        // Cancelling stops a slower old result from overwriting newer suggestions.
        searchJob?.cancel()

        searchJob = viewModelScope.launch(ViewModelExceptionHandler(this@EditTagsViewModel)) {
            val suggestedTags = tagRepository.searchTags(tags).results.map { it.content }
            tagState = tagState.copy(suggestedTags = suggestedTags)
        }
    }

    fun onTextChanged(textFieldValue: TextFieldValue) {
        val tags = splitTags(textFieldValue.text)
        tagState = tagState.copy(
            textFieldValue = textFieldValue,
            tagsCountValid = tags.size <= 5,
            tagsLengthValid = tags.none { it.length > 20 },
        )
        searchTags()
    }

    // Replaces the tag being typed at the end of the text with the picked one: "hi #ro" plus
    // "rock" gives "hi #rock ", with the cursor after the trailing space.
    fun addTag(tag: String) {
        // If the text has no "#" or whitespace, all of it is dropped: "ro" plus "rock" gives "rock
        // ".
        val text = tagState.textFieldValue.text.dropLastWhile { !Regex("[#\\s]").matches(it.toString()) } + tag + " "
        onTextChanged(TextFieldValue(text = text, selection = TextRange(text.length)))
    }
}
