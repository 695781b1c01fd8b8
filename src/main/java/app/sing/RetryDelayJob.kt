package app.sing

import jp.co.oblato.fenleno.sing.SingViewModel

suspend fun retryDelayJob(viewModel: SingViewModel) {
    val retryDelayMs: Long = viewModel.dataStore.createDataFlowC().min()

    // The current time is stored only when the read value is zero.
    if (retryDelayMs == 0L) {
        viewModel.dataStore.setLongPreference(System.currentTimeMillis())
    }
}
