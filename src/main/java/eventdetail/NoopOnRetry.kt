/*
 * Single shared retry callback; calling it has no effect.
 */
package eventdetail

internal object NoopOnRetry : () -> Unit {
    override fun invoke() {
    }
}
