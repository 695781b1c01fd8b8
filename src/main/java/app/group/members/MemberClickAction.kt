/*
 * Bundles a member with a click callback into a no-argument function; invoking it calls the
 * callback with either the member's user id or the member itself.
 */
package app.group.members

internal class MemberClickAction(
    private val dispatch: Int,
    private val onClick: (Nothing) -> Unit,
    private val member: MemberItemState
) : () -> Unit {
    // 0: passes the member's user id; otherwise passes the member itself
    @Suppress("UNCHECKED_CAST")
    private fun click() {
        // The casts are unchecked, so onClick must accept the argument type that the dispatch
        // value selects.
        when (dispatch) {
            0 -> {
                (onClick as (Int) -> Unit)(member.userId)
            }

            else -> {
                (onClick as (MemberItemState) -> Unit)(member)
            }
        }
    }

    override fun invoke() {
        click()
    }
}
