/*
 * Provides one shared do-nothing callback, used as a default click handler.
 */
package app.groupsettings

class DefaultMembersCallback : () -> Unit {
    companion object { val instance = DefaultMembersCallback() }
    override fun invoke() {}
}
