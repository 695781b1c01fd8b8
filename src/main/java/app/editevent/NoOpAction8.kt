/*
 * No-argument function object whose invocation has no effect at all.
 */
package app.editevent

object NoOpAction8 : () -> Unit {
    override fun invoke() {
    }
}
