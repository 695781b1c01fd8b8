/*
 * A function object that does nothing when invoked, usable as an empty callback.
 */
package app.startlive

object NoOpAction2 : () -> Unit {
    override fun invoke() {
    }
}
