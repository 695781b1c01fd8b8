/*
 * Fetches the extended details of the current song by its id.
 */
package app.sing

import jp.co.oblato.fenleno.sing.SingViewModel

class SingExtendedSongLoader(private val viewModel: SingViewModel) {
    suspend operator fun invoke() =
        viewModel.songRepository.apiClient.getExtendedSong(viewModel.getSong().id)
}
