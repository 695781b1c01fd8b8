/*
 * A shared callback that takes a ContentsKind and ignores it.
 */
package profile.uploadedcontent.ui

object CheckedItemLambda : Function1<ContentsKind, Unit> {
    override fun invoke(p1: ContentsKind) {}
}
