/*
 * Accepts a Tag and ignores it, changing no state.
 */
package app.edittags

import jp.co.oblato.fenleno.data.entity.response.Tag

object TagNoOpLambda : (Tag) -> Unit {
    override fun invoke(tag: Tag) = Unit
}
