/*
 * A shared callback with no arguments whose invoke does nothing.
 */
package profile.uploadedcontent.ui

object EmptyActionLambda : Function0<Unit> {
    override fun invoke() {}
}
