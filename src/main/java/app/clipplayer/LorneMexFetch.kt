/*
 * Fetches the detail for one archive id through the view model repository's user API client and
 * returns the response as received.
 */
package app.clipplayer

import jp.co.oblato.fenleno.data.entity.response.LorneMexDetail
import jp.co.oblato.fenleno.lornemex.detail.clip.ClipLorneMexViewModel

class LorneMexFetch(
    private val viewModel: ClipLorneMexViewModel,
    private val archiveId: Int,
) {
    suspend fun fetch(): LorneMexDetail {
        return viewModel.repository.userApiClient.getLorneMex(archiveId)
    }
}
