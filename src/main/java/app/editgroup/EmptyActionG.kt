/*
 * Provides one shared callback that ignores every invocation.
 */
package app.editgroup

/**
 * No-op action.
 */
object EmptyActionG : () -> Unit {
    override fun invoke() {}
}
