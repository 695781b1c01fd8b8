/*
 * A singleton () -> Unit that does nothing when it is called.
 */
package app.group.screens

object NoOpAction2 : () -> Unit {
    override fun invoke() {
    }

}
