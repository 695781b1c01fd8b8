/*
 * Stateless object usable wherever a no-argument callback does nothing.
 */
package app.group.comments

object NoOpAction3 : () -> Unit {
    override fun invoke() { /* no-op */ }
}
