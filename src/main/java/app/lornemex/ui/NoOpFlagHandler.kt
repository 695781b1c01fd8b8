/*
 * One-argument Boolean callback whose body is empty, so calls have no effect.
 */
package app.lornemex.ui

object NoOpFlagHandler : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {}
}
