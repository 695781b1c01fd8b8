/*
 * Singleton no-argument function; its invoke body is empty, doing nothing.
 */
package app.editevent

object NoOpAction9 : () -> Unit {
    override fun invoke() {
    }
}
