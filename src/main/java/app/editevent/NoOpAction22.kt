/*
 * Stateless object; calling it with no argument has no effect.
 */
package app.editevent

object NoOpAction22 : () -> Unit {
    override fun invoke() {
    }
}
