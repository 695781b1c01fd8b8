/*
 * Function object with an empty invoke that takes no arguments.
 */
package app.editevent

object NoOpAction7 : () -> Unit {
    override fun invoke() {
    }
}
