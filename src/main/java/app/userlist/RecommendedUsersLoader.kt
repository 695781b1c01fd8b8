/*
 * Requests recommended users with the argument 3 and wraps each result in a UserItem that holds
 * its own Compose state.
 */
package app.userlist

import jp.co.oblato.fenleno.search.user.UsersViewModel

/**
 * Load recommended users
 */
class RecommendedUsersLoader(
    private val viewModel: UsersViewModel
) {
    suspend operator fun invoke(): List<UserItem> {
        val users = viewModel.userRepository.getRecommendedUsers(3)
        return users.results.map { UserItem(it) }
    }
}
