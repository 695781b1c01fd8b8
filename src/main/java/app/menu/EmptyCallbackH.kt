/*
 * Singleton () -> Unit callback whose invoke does nothing at all.
 */
package app.menu

object EmptyCallbackH : () -> Unit {
    override fun invoke() {}
}
