/*
 * Single shared refresh callback; calling it has no effect.
 */
package eventdetail

internal object NoopOnRefresh : () -> Unit {
    override fun invoke() {
    }
}
