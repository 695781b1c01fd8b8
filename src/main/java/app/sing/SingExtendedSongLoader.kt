package app.sing

import jp.co.oblato.fenleno.sing.SingViewModel

class SingExtendedSongLoader(private val viewModel: SingViewModel) {
    /**
     * Fetches extended data for whichever song getSong currently returns.
     */
    suspend operator fun invoke() =
        viewModel.songRepository.songApiClient.getExtendedSong(viewModel.getSong().id)
}
