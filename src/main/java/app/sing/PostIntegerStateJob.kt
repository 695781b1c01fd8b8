/*
 * Integer counterpart of postFloatStateJob, choosing between integerStateLive and
 * pendingIntegerLive under the same conditions.
 */
package app.sing

import kotlinx.coroutines.flow.first
import app.preferences.IndexedFlow
import jp.co.oblato.fenleno.sing.SingViewModel

suspend fun postIntegerStateJob(viewModel: SingViewModel, value: Int) {
    val isRecordingEffect = viewModel.recordingStateLive.value != true && viewModel.isRecordingInProgress()

    // Because && short-circuits, the DataStore is read only when isRecordingEffect already holds.
    if (isRecordingEffect && (IndexedFlow(viewModel.dataStore.dataStore.data, 0).first() as Boolean)) {
        viewModel.integerStateLive.value = value
    } else {
        viewModel.pendingIntegerLive.value = value
    }
}
