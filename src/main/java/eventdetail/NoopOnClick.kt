/*
 * Single shared click callback; calling it has no effect.
 */
package eventdetail

internal object NoopOnClick : () -> Unit {
    override fun invoke() {
    }
}
