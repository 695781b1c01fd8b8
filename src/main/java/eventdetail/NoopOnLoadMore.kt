/*
 * Single shared load-more callback; calling it has no effect.
 */
package eventdetail

internal object NoopOnLoadMore : () -> Unit {
    override fun invoke() {
    }
}
