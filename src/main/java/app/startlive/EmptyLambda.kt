/*
 * Singleton no-argument function object whose invocation has no effect.
 */
package app.startlive

internal object EmptyLambda : () -> Unit {
    override fun invoke() {}
}
