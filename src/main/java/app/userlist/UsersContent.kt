/*
 * Connects UsersFragment's view model and its search view model to the stateless UserList
 * composable. Each LiveData is read as Compose state and holds its initial value until it first
 * emits. User actions become view-model calls, search-event updates or a fragment transaction.
 * Paging requests are guarded by the current load state.
 */
package app.userlist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.user.RecommendedUsersFragment
import evrara.ViewModelErrorHandler
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.PagingLoadState

/**
 * Compose content of [UsersFragment]'s view.
 */
@Composable
fun UsersContent(owner: UsersFragment) {
    val viewModel = owner.usersViewModel
    // Until users emits, the recommended-users layout is assumed.
    val listType by viewModel.users.observeAsState(initial = UserListType.RECOMMENDED_USERS)

    val searchResultUsers by viewModel.refreshing.observeAsState(initial = emptyList())

    val recommendedUsers by viewModel.followCount.observeAsState(initial = arrayListOf())

    val searchResultCount by viewModel.errors.observeAsState(initial = 0)

    val loadState by viewModel.loading.observeAsState(initial = PagingLoadState.NotLoading(false))

    UserList(
        listType = listType,
        searchResultUsers = searchResultUsers,
        recommendedUsers = recommendedUsers,
        totalCount = searchResultCount,
        loadState = loadState,
        hasMore = !loadState.endOfPaginationReached && viewModel.query != null,
        onScrollToEnd = {
            val loadState = viewModel.loading.value
            if (loadState is PagingLoadState.NotLoading && !loadState.endOfPaginationReached) {
                // A load is requested only when no load is running and paging has not ended, so
                // repeated end-of-list events do not start duplicate loads.
                viewModel.reloadUsers()
            }
        },
        onTouchDown = {
            owner.legacySearchViewModel.toastEvent.value = Unit
        },
        onItemClick = { item ->
            owner.legacySearchViewModel.showSuggestionsEvent.value = item.userId
        },
        onFollowButtonClick = { item ->
            viewModel.viewModelScope.launch(ViewModelErrorHandler(item, viewModel)) {
                // The toggle runs in the view model's scope, so it is not cancelled when this
                // composable leaves composition.
                FollowToggleJob(viewModel = viewModel, user = item).invoke()
            }
        },
        onSeeMoreButtonClick = {
            owner.parentFragment?.apply {
                // This uses the parent fragment's own manager. It replaces the content container
                // and adds the change to the back stack, so pressing back returns here.
                parentFragmentManager?.beginTransaction()?.apply {
                    replace(R.id.content, RecommendedUsersFragment())
                    addToBackStack(null)
                    commit()
                }
            }
        },
        onRetryButtonClick = {
            if (viewModel.query == null) {
                // With no query, the search is restarted from the stored search word, or from an
                // empty string if that word is null.
                viewModel.searchUsers(viewModel.searchWord ?: "", false)
            } else {
                viewModel.reloadUsers()
            }
        },
    )
}
