/*
 * No-op handler that accepts any ContentsType and discards it.
 */
package app.statistics

object UiStateIgnorer : (ContentsType) -> Unit {
    override fun invoke(contentsType: ContentsType) = Unit
}
