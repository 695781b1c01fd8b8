/*
 * Second Boolean callback whose invoke has an empty body.
 */
package moviedetail

internal object BoolNoOpAlt : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
}
