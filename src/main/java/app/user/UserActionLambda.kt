/*
 * A () -> Unit that calls onUserAction with its bound user.
 */
package app.user

class UserActionLambda(
    val onUserAction: (UserItemState) -> Unit,
    val user: UserItemState,
    val index: Int
) : () -> Unit {
    override fun invoke() {
        onUserAction.invoke(user)
    }
}
