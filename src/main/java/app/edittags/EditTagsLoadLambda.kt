/*
 * Runs a tag search as a suspend lambda on a coroutine scope, setting the view model's tag state
 * to loading before the repository call and to its results after.
 */
package app.edittags

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.edittags.EditTagsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class EditTagsLoadLambda(
    private val model: EditTagsViewModel,
    private val query: String,
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.tagState = model.tagState.copy(
            loadState = LoadState.LOADING,
        )
        // A non-empty query waits a second before the search runs
        if (query.isNotEmpty()) delay(1000)
        // If the coroutine is cancelled during the delay, the search never runs and loadState
        // stays LOADING.
        val result = model.tagRepository.searchTags(query)
        // An empty query still fills suggestedTags, but isSearchResultsShown stays false.
        model.tagState = model.tagState.copy(
            suggestedTags = result.results.map { it.content },
            loadState = LoadState.SUCCESS,
            isSearchResultsShown = query.isNotEmpty(),
        )
    }
}
