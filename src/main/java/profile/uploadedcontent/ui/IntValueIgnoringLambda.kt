/*
 * A singleton callback that takes an Int and discards it.
 */
package profile.uploadedcontent.ui

object IntValueIgnoringLambda : Function1<Int, Unit> {
    override fun invoke(p1: Int) {}
}
