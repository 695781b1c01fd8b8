/*
 * Wraps the view model's default-users repository call, so UserListLoader can start it with async
 * and await it. It adds no state or handling of its own.
 */
package app.userlist

import jp.co.oblato.fenleno.data.entity.response.PagingResponse
import jp.co.oblato.fenleno.data.entity.response.UserDetail
import jp.co.oblato.fenleno.search.user.UsersViewModel

/**
 * Fetch users
 */
class FetchUsersJob(private val viewModel: UsersViewModel) {
    suspend operator fun invoke(): PagingResponse<UserDetail> {
        return viewModel.userRepository.getDefaultUsers()
    }
}
