/*
 * Int lambda object that discards the given value without effect.
 */
package app.playlist.ui

object NoOpIntLambda : (Int) -> Unit {
    override fun invoke(p: Int) {}
}
