/*
 * Empty callback for any slot that needs a () -> Unit.
 */
package app.user

internal object NoOpInitializer : () -> Unit {
    override fun invoke() { }
}
