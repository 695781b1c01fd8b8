/*
 * Makes a lazy-list key for a member row from its userId as text.
 */
package app.managemembers

object RequestedUserIdExtractor : (MemberItem) -> String {
    override fun invoke(it: MemberItem): String {
        return it.userId.toString()
    }
}
