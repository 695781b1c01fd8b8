/*
 * Singleton no-argument function whose invoke body is empty, doing nothing.
 */
package app.editevent

object NoOpAction3 : () -> Unit {
    override fun invoke() {
    }
}
