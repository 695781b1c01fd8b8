/*
 * Binds one member to a callback to make a no-argument action; ManageMembersListBuilder uses kind
 * 1, which passes the whole member.
 */
package app.managemembers

// Kind 0: action(item.userId)
// Other kinds: action(item)
class RequestedUserAction(private val action: (Any) -> Unit, private val item: MemberItem, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> action(item.userId)
            else -> action(item)
        }
    }
}
