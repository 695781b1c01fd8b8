package app.sing

import app.event.CachedMovie
import jp.co.oblato.fenleno.sing.SingViewModel

class SingPendingSongSetter(private val viewModel: SingViewModel, private val song: CachedMovie) {
    suspend operator fun invoke() {
        // Saved locally before being exposed as the pending song.
        viewModel.movieRepository.insertLocalMovie(song)
        viewModel.pendingSong = song
    }
}
