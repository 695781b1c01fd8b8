/*
 * Fetches mention suggestions for the view model's group and puts them into its field state.
 */
package comment.field

import jp.co.oblato.fenleno.data.entity.response.PagingResponse
import jp.co.oblato.fenleno.group.comments.commenfield.CommentFieldViewModel
import kotlinx.coroutines.delay

internal suspend fun UserSuggestionSearch(
    searchQuery: String,
    viewModel: CommentFieldViewModel,
) {
    // Only typed queries wait one second, and a coroutine cancelled during this wait sends no
    // request; an empty query asks at once.
    if (searchQuery.isNotEmpty()) {
        delay(1000)
    }
    val api = viewModel.userRepository.userApi
    val result = if (searchQuery.isEmpty()) {
        api.searchUserSuggestions(viewModel.groupId)
    } else if (searchQuery.length > 15) {
        // Queries longer than 15 characters get no suggestions without asking the API
        PagingResponse(0, null, emptyList())
    } else {
        api.searchUserSuggestions(viewModel.groupId, searchQuery)
    }
    // copy keeps the rest of the current state and replaces only suggestedUsers.
    viewModel.fieldState.value = viewModel.currentState.copy(suggestedUsers = result.results)
}
