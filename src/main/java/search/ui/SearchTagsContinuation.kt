/*
 * Replaces the tag list with results for the current query, optionally waiting one second first,
 * and records the next-page cursor and a count used as selectedIndex.
 */
package search.ui

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.response.PagingResponse
import jp.co.oblato.fenleno.data.entity.response.Tag
import jp.co.oblato.fenleno.search.tag.TagsViewModel
import kotlinx.coroutines.delay

suspend fun TagsViewModel.searchTags(debounce: Boolean) {
    loadState.value = LoadState.LOADING
    if (debounce) {
        delay(1000L)
    }
    val query = this.currentQuery
    val apiClient = tagRepository.movieApiClient
    // A blank query shows recommended tags; queries longer than 20 characters are not sent
    val response: PagingResponse<Tag> = if (query.isBlank()) {
        apiClient.getRecommendedTags()
    } else if (query.length > 20) {
        PagingResponse(0, null, emptyList())
    } else {
        apiClient.searchTags(query)
    }
    // Gives -1 when the query is blank, otherwise the response's count, so a query over 20
    // characters yields 0.
    this.selectedIndex = if (this.currentQuery.isBlank()) -1 else response.count
    this.pendingQuery = response.next

    this.tags.clear()
    val nonBlankTags = response.results.filter { !it.content.isBlank() }
    tags.addAll(nonBlankTags)
    loadState.value = LoadState.SUCCESS
}
