/*
 * A shared callback that accepts a title string and ignores it.
 */
package moviedetail

internal object IgnoreTitleCallback : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
