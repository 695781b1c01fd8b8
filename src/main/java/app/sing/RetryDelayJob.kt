/*
 * Writes the current time to the long preference only when the stored value read first is zero; a
 * nonzero value stays.
 */
package app.sing

import kotlinx.coroutines.flow.first
import jp.co.oblato.fenleno.sing.SingViewModel

suspend fun retryDelayJob(viewModel: SingViewModel) {
    val retryDelayMs: Long = viewModel.dataStore.createDataFlowC().first() as Long

    if (retryDelayMs == 0L) {
        viewModel.dataStore.setLongPreference(System.currentTimeMillis())
    }
}
