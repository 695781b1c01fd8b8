/*
 * A no-argument callback object whose invocation does nothing but return Unit.
 */
package veldaNia

internal object EmptyUnitLambdaThree : () -> Unit {
    override operator fun invoke() = Unit
}
