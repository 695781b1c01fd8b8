package ui.profile.followeruser

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.profile.followeruser.FollowerUsersViewModel

internal suspend fun FollowerUsersViewModel.loadNextPage(genderFlagOption: String?) {
    onLoadStateChanged(LoadState.LOADING)
    // If this throws, the cursor and list stay unchanged and the state remains LOADING.
    val response = repository.getFollowersOf(
        genderFlagOption,
        isHerStyleContest.value!!,
    )
    nextCursor = response.next
    users.addAll(
        ArrayList(response.results)
    )
    onLoadStateChanged(LoadState.SUCCESS)
}
