/*
 * Function object whose invoke takes no argument and does nothing.
 */
package app.editevent

object NoOpAction2 : () -> Unit {
    override fun invoke() {
    }
}
