/*
 * A singleton function with no arguments that does nothing and can serve as a default action.
 */
package profile.uploadedcontent.ui

object EmptyUnitLambda : Function0<Unit> {
    override fun invoke() {}
}
