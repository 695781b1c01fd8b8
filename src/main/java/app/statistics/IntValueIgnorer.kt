/*
 * Shared no-op callback that accepts any Int and does nothing.
 */
package app.statistics

object IntValueIgnorer : (Int) -> Unit {
    override fun invoke(value: Int) = Unit
}
