/*
 * A stateless () -> Unit object; invoking it changes nothing anywhere.
 */
package app.group.screens

object NoOpAction3 : () -> Unit {
    override fun invoke() {
    }

}
