/*
 * A shared no-argument function object whose invocation does nothing.
 */
package app.clipplayer

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
