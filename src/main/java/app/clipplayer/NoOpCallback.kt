/*
 * A singleton callback that ignores every call and returns Unit.
 */
package app.clipplayer

object NoOpCallback : () -> Unit {
    override fun invoke() {}
}
