/*
 * Accepts a SongUiModel and ignores it; invoking it does nothing at all.
 */
package app.editevent

import jp.co.oblato.fenleno.data.entity.SongUiModel

object SongNullCheck : (SongUiModel) -> Unit {
    override fun invoke(it: SongUiModel) {
    }
}
