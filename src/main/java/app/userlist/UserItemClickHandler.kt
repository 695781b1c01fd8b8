/*
 * Binds one user to a callback, so invoking it with no arguments passes that user on.
 */
package app.userlist

class UserItemClickHandler(
    private val callback: (UserItem) -> Unit,
    private val user: UserItem,
    private val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        callback.invoke(user)
    }
}
