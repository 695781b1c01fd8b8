/*
 * Fetches the page of tags after a cursor and appends it to the view model's list, marking the
 * load state LOADING before the request and SUCCESS after it.
 */
package search.ui

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.response.PagingResponse
import jp.co.oblato.fenleno.data.entity.response.Tag
import jp.co.oblato.fenleno.search.tag.TagsViewModel

suspend fun TagsViewModel.appendTags(cursor: String) {
    loadState.value = LoadState.LOADING
    val response: PagingResponse<Tag> = tagRepository.movieApiClient.getTags(cursor)
    // The stored cursor is what the fragment checks for null to tell whether a further page
    // exists.
    this.pendingQuery = response.next
    // Skip blank tags and tags whose content is already in the list
    val newTags = response.results.filter { tag ->
        !tag.content.isBlank() && !tags.map { it.content }.contains(tag.content)
    }
    tags.addAll(newTags)
    loadState.value = LoadState.SUCCESS
}
