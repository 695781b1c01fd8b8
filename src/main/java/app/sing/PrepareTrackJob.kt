package app.sing

import jp.co.oblato.fenleno.sing.SingViewModel

suspend fun prepareTrackJob(viewModel: SingViewModel) {
    // Throws NullPointerException if saveSettings is unset when this runs.
    viewModel.movieRepository.deleteLocalFiles(viewModel.saveSettings!!)
}
