/*
 * No-argument function object; its invoke returns Unit doing nothing.
 */
package app.editevent

object NoOpAction5 : () -> Unit {
    override fun invoke() {
    }
}
