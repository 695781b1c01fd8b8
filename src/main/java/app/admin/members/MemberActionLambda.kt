package app.admin.members

/**
 * A zero-argument callback that binds one member to a single-argument action.
 */
class MemberActionLambda(
    private val action: (Any?) -> Unit,
    private val member: Member,
    private val variant: Int,
) : () -> Unit {
    // Variant 0 passes the member's id, any other variant the member itself
    override fun invoke() {
        when (variant) {
            0 -> action.invoke(member.userId)
            else -> action.invoke(member)
        }
    }
}
