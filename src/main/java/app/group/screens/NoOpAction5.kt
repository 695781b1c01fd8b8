/*
 * A singleton action that returns at once without doing anything.
 */
package app.group.screens

object NoOpAction5 : () -> Unit {
    override fun invoke() {
    }
}
