/*
 * Singleton no-argument function; calling it leaves all state unchanged.
 */
package app.editevent

object NoOpAction6 : () -> Unit {
    override fun invoke() {
    }
}
