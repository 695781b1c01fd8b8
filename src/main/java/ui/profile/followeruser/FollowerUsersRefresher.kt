package ui.profile.followeruser

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.profile.followeruser.FollowerUsersViewModel

internal suspend fun FollowerUsersViewModel.refreshFollowerUsers() {
    // The list is cleared before the request, so a failed refresh leaves it empty and the state at
    // LOADING.
    users.clear()
    onLoadStateChanged(LoadState.LOADING)
    val response = repository.getFollowers(page, ordering)
    this.totalCount.value = response.count
    nextCursor = response.next
    users.addAll(
        response.results
    )
    onLoadStateChanged(LoadState.SUCCESS)
}
