/*
 * Inserts the track locally, then sets recordingState to RECORDING only after the insert returns.
 */
package app.sing

import app.event.CachedMovie
import jp.co.oblato.fenleno.sing.SingViewModel

suspend fun startRecordingJob(viewModel: SingViewModel, track: CachedMovie) {
    viewModel.movieRepository.insertLocalMovie(track)
    viewModel.recordingState.value = RecordingState.RECORDING
}
