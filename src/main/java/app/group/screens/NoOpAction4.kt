/*
 * An empty () -> Unit action; calls to it have no effect.
 */
package app.group.screens

object NoOpAction4 : () -> Unit {
    override fun invoke() {
    }

}
