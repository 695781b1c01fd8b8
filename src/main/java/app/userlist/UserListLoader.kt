/*
 * Loads the first page of a user list into the view model: recommended users for a blank query,
 * search results otherwise. The results, the next-page cursor and the load type are written to
 * view model state, and the current list is replaced.
 */
package app.userlist

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.data.entity.response.PagingResponse
import jp.co.oblato.fenleno.data.entity.response.UserDetail
import jp.co.oblato.fenleno.search.user.UsersViewModel
import kotlinx.coroutines.delay

/**
 * Load user list
 */
class UserListLoader(
    private val viewModel: UsersViewModel,
    private val query: String,
    private val delayBeforeSearch: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = load(scope)

    suspend fun load(scope: CoroutineScope) {
        // The loading state is shown only for a blank query when the list is null or empty.
        if (viewModel.refreshing.value.isNullOrEmpty() && query.isBlank()) {
            viewModel.loading.value = PagingLoadState.Loading
        }
        // delay can be cancelled, so a load that is cancelled during this wait stops before
        // sending any request.
        if (delayBeforeSearch && query.isNotEmpty()) delay(500)
        val loadType = when {
            query.isBlank() -> UserListType.RECOMMENDED_USERS
            else -> UserListType.USER_SEARCH_RESULT
        }

        val pagingResponse: PagingResponse<UserDetail> = when (loadType) {
            UserListType.RECOMMENDED_USERS -> when {
                !viewModel.pagingState.endOfPaginationReached -> {
                    viewModel.pagingState = PagingLoadState.Loading

                    // Both fetches start before either await, so the two requests overlap. If one
                    // fails, await rethrows and none of the results are written.
                    val recommended = scope.async { RecommendedUsersLoader(viewModel)() }
                    val users = scope.async { FetchUsersJob(viewModel)() }
                    val recommendedUsers = recommended.await()
                    val fetchUsers = users.await()
                    viewModel.followCount.value = recommendedUsers
                    viewModel.pagingState = PagingLoadState.NotLoading(true)
                    fetchUsers
                }
                else -> viewModel.userRepository.getDefaultUsers()
            }
            UserListType.USER_SEARCH_RESULT -> viewModel.userRepository.searchUsers(query)
        }

        val users = pagingResponse.results.map { UserItem(it) }
        viewModel.errors.value = pagingResponse.count
        viewModel.query = pagingResponse.next
        // Replaces the whole list, unlike UserSearchLoader, which appends.
        viewModel.refreshing.value = users
        viewModel.users.value = loadType
        // viewModel.query holds the next cursor, and null gives NotLoading(true).
        viewModel.loading.value = PagingLoadState.NotLoading(viewModel.query == null)
    }
}
