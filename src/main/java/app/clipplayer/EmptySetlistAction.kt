/*
 * A setlist callback that ignores its argument and does nothing.
 */
package app.clipplayer

import jp.co.oblato.fenleno.data.entity.response.Setlist

object EmptySetlistAction : Function1<Setlist, Unit> {
    override fun invoke(p1: Setlist) {
    }
}
