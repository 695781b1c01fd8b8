/*
 * Provides one shared do-nothing callback, used as a default click handler.
 */
package app.groupsettings

class DefaultProfileCallback : () -> Unit {
    companion object { val instance = DefaultProfileCallback() }
    override fun invoke() {}
}
