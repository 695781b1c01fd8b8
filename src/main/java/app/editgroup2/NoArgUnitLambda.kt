/*
 * A shared callback that takes no arguments and does nothing when invoked.
 */
package app.editgroup2

object NoArgUnitLambda : () -> Unit { override fun invoke() {} }
