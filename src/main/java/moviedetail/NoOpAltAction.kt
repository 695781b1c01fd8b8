/*
 * A second no-argument callback with an empty body.
 */
package moviedetail

internal object NoOpAltAction : () -> Unit {
    override fun invoke() {}
}
