package app.userlist

import kotlinx.coroutines.CoroutineScope

import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.search.user.UsersViewModel

/**
 * Load users
 */
class UserSearchLoader(
    private val viewModel: UsersViewModel,
    private val query: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = load()

    /**
     * Sets Loading, fetches the next page for the stored cursor, then reports the end of
     * pagination once no next cursor is returned.
     */
    suspend fun load() {
        viewModel.loading.value = PagingLoadState.Loading
        val pagingResponse = viewModel.userRepository.getUsers(query)
        viewModel.query = pagingResponse.next
        // A null list stays null. New users are placed after the current ones.
        viewModel.refreshing.run {
            // Only users that are not listed yet are added
            value = value?.let { current ->
                current + pagingResponse.results
                    .filter { detail -> value?.none { it.userId == detail.id } == true }
                    .map { UserItem(it) }
            }
        }
        viewModel.loading.value = PagingLoadState.NotLoading(viewModel.query == null)
    }
}
