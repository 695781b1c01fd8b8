/*
 * Publishes a float to floatStateLive when a recording is in progress, recordingStateLive is not
 * true and the stored Boolean at index 0 is true; otherwise stores it in pendingFloatLive.
 */
package app.sing

import kotlinx.coroutines.flow.first
import app.preferences.IndexedFlow
import jp.co.oblato.fenleno.sing.SingViewModel

suspend fun postFloatStateJob(viewModel: SingViewModel, value: Float) {
    if (viewModel.recordingStateLive.value != true &&
        viewModel.isRecordingInProgress() &&
        (IndexedFlow(viewModel.dataStore.dataStore.data, 0).first() as Boolean)
    ) {
        viewModel.floatStateLive.value = value
    } else {
        viewModel.pendingFloatLive.value = value
    }
}
