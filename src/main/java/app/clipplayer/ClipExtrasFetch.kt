package app.clipplayer

import jp.co.oblato.fenleno.lornemex.detail.clip.ClipLorneMexViewModel

class ClipExtrasFetch(
    private val viewModel: ClipLorneMexViewModel,
    private val archiveId: Int,
) {
    /**
     * Loads the setlists for archiveId. LoadClipDetail runs this alongside LorneMexFetch.
     */
    suspend fun fetch() = viewModel.repository.fetchSetlists(archiveId)
}
