/*
 * Singleton () -> Unit callback whose invoke does nothing at all.
 */
package app.menu

object EmptyCallbackA : () -> Unit {
    override fun invoke() {}
}
