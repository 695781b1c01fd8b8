/*
 * Makes a lazy-list key for a join request from its userId as text.
 */
package app.managemembers

object MemberUserExtractor : (RequestedUser) -> String {
    override fun invoke(it: RequestedUser): String {
        return it.userId.toString()
    }
}
