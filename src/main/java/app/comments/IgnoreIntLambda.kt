/*
 * An Int callback singleton that takes a value and discards it unused.
 */
package app.comments

internal object IgnoreIntLambda : Function1<Int, Unit> {

    override fun invoke(value: Int) {
        // no-op
    }
}
