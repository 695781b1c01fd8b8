/*
 * A SongUiModel callback that ignores the song and does nothing.
 */
package app.event.create

import jp.co.oblato.fenleno.data.entity.SongUiModel

val SongNullCheckAction: (SongUiModel) -> Unit = {
    // 何もしない
}
