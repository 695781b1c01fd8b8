/*
 * Provides a shared no-op function object taking no arguments.
 */
package app.groupedit

internal object EmptyAction : () -> Unit {
    override fun invoke() {}
}
