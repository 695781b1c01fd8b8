/*
 * Does nothing when invoked; fits any () -> Unit parameter.
 */
package moviedetail

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
