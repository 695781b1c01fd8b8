/*
 * A shared callback that takes no arguments and does nothing when invoked.
 */
package moviedetail

internal object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
