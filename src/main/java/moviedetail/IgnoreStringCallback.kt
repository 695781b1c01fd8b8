/*
 * A shared callback that accepts a string and ignores it.
 */
package moviedetail

internal object IgnoreStringCallback : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
