/*
 * Runs one page load for FollowUsersViewModel as a suspend function over a CoroutineScope. It
 * marks the state LOADING, fetches a page, stores the count and cursors, appends only users whose
 * id is not yet listed, then marks SUCCESS.
 */
package profile.followuser.coroutine

import kotlinx.coroutines.CoroutineScope

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.profile.followuser.FollowUsersViewModel

class LoadFollowUsersCoroutine(
    private val viewModel: FollowUsersViewModel,
    private val pageToken: String?,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    FollowUsersViewModel.onLoadStateChanged(viewModel, LoadState.LOADING)
    // A non-null pageToken fetches by token; otherwise the fetch uses the view model's page and
    // current filter.
    val pagingSource = if (pageToken != null) {
        viewModel.repository.getFollowUsersOf(pageToken, viewModel.isLoading.value == true)
    } else {
        viewModel.repository.getFollowUsers(viewModel.page, viewModel.filter.value)
    }
    viewModel.totalCount.value = pagingSource.count
    viewModel.nextCursor = pagingSource.next
    viewModel.pageToken = pageToken
    // Ids already in the list are skipped, so reloading the same token adds no duplicate rows.
    // Each find is a linear scan.
    pagingSource.results.forEach { follow ->
        if (viewModel.users.find { it.id == follow.id } == null) {
            viewModel.users.add(follow)
        }
    }
    FollowUsersViewModel.onLoadStateChanged(viewModel, LoadState.SUCCESS)
  }
}
