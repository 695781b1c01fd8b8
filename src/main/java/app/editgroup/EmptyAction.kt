/*
 * A single shared instance serves wherever a no-argument callback must do nothing.
 */
package app.editgroup

/**
 * No-op action.
 */
object EmptyAction : () -> Unit {
    override fun invoke() {}
}
