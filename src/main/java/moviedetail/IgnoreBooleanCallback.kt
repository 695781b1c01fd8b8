/*
 * A shared callback that accepts a Boolean and ignores it.
 */
package moviedetail

internal object IgnoreBooleanCallback : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
    }
}
