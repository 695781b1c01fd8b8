/*
 * Provides one shared do-nothing callback, used as a default click handler.
 */
package app.groupsettings

class DefaultAdminCallback : () -> Unit {
    companion object { val instance = DefaultAdminCallback() }
    override fun invoke() {}
}
