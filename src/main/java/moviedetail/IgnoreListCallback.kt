/*
 * A shared callback that accepts a list of strings and ignores it.
 */
package moviedetail

internal object IgnoreListCallback : (List<String>) -> Unit {
    override fun invoke(it: List<String>) {
    }
}
