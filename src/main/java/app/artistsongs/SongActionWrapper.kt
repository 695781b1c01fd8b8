package app.artistsongs

import jp.co.oblato.fenleno.data.entity.SongUiModel

/**
 * Calls a [SongUiModel] action for the captured song, ignoring the passed index.
 *
 * 渡されたインデックスを無視し、保持している曲に対してアクションを呼ぶ。
 */
class SongActionWrapper(
    private val kind: Int,
    private val song: SongUiModel,
    private val action: (SongUiModel) -> Unit,
) : (Int) -> Unit {
    /**
     * The index is ignored; every call acts on the song captured at construction.
     */
    override fun invoke(index: Int) {
        action(song)
    }
}
