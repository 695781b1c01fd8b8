/*
 * Gives a singleton no-argument callback whose invocation has no effect.
 */
package app.editgroup

/** Ignoring callback. */
object EmptyActionB : () -> Unit {
    override fun invoke() {}
}
