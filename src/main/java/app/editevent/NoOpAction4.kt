/*
 * Function object taking no argument; invoking it does nothing at all.
 */
package app.editevent

object NoOpAction4 : () -> Unit {
    override fun invoke() {
    }
}
