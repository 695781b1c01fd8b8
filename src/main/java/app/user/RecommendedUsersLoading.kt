/*
 * Two suspend actions fill a RecommendedUsersViewModel's list of user states: the first starts
 * over from the first page, and the second appends a later page. Both set the paging state to
 * Loading, save the response's next link in query and finish with NotLoading. NotLoading's flag is
 * true once no next link remains.
 */
package app.user

import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.search.user.recommendeduser.RecommendedUsersViewModel
import kotlinx.coroutines.CoroutineScope

/** Loads the first page of recommended users, replacing the list. */
class RecommendedRefreshCoroutine(private val viewModel: RecommendedUsersViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(viewModel) {
        users.value = PagingLoadState.Loading
        val response = userRepository.getRecommendedUsers(null)
        query = response.next
        loading.value = response.results.map { UserItemState(it) }
        users.value = PagingLoadState.NotLoading(query == null)
    }
}

/** Appends the page at [nextPageUrl], skipping users already listed. */
class RecommendedSearchCoroutine(
    private val viewModel: RecommendedUsersViewModel,
    private val nextPageUrl: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(viewModel) {
        users.value = PagingLoadState.Loading
        val response = userRepository.getUsers(nextPageUrl)
        query = response.next
        val current = loading.value.orEmpty()
        // A user whose id is already listed is dropped, so pages that overlap add each user only
        // once.
        loading.value = current + response.results.filter { detail -> current.none { it.id == detail.id } }.map { UserItemState(it) }
        users.value = PagingLoadState.NotLoading(query == null)
    }
}
