/*
 * A shared no-op () -> Unit for callbacks that must do nothing.
 */
package app.user

object EmptyLambda : Function0<Unit> {
    override fun invoke() {
    }
}
