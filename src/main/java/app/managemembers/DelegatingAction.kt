/*
 * Binds one join-request user to a callback, giving a no-argument action; kind 1 and other kinds
 * both pass the whole user.
 */
package app.managemembers

// Kind 0: action(user.userId)
// Other kinds: action(user)
class DelegatingAction(private val action: (Any) -> Unit, private val user: RequestedUser, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> action(user.userId)
            1 -> action(user)
            else -> action(user)
        }
    }
}
