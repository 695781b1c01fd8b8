/*
 * Shared () -> Unit callback that ignores every call it receives.
 */
package app.movies

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
