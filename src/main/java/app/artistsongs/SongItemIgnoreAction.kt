package app.artistsongs

import jp.co.oblato.fenleno.data.entity.SongUiModel

/**
 * Song-item action implementation that performs no work.
 *
 * 曲アイテムに対して何もしないアクション実装。
 */
object SongItemIgnoreAction : (SongUiModel) -> Unit {
    /**
     * Empty body; the song is accepted only to fit the (SongUiModel) -> Unit type.
     */
    override fun invoke(song: SongUiModel) {
    }
}
