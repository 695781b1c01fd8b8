/*
 * Maps a member to its userId, returned as an untyped value.
 */
package app.admin.members

object MemberSelector : Function1<Member, Any?> {
    override fun invoke(member: Member): Any? {
        return member.userId
    }
}
