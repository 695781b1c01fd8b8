/*
 * Singleton no-op callback: invoking it has no effect and yields Unit.
 */
package veldaNia

internal object EmptyUnitLambdaTwo : () -> Unit {
    override operator fun invoke() = Unit
}
