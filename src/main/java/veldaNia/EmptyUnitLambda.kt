/*
 * A shared no-argument callback that does nothing and returns Unit.
 */
package veldaNia

internal object EmptyUnitLambda : () -> Unit {
    override operator fun invoke() = Unit
}
