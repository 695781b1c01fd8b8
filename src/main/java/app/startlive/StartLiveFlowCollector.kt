package app.startlive

import jp.co.oblato.fenleno.live.broadcaster.startlive.screens.StartLiveActivity

class StartLiveFlowCollector(
    val activity: StartLiveActivity,
) {

    // The flow never completes, so this only returns by cancellation.
    suspend fun run() {
        // A fresh handler is created for each run call, so collections never share one.
        activity.viewModel.eventFlow.collect(StartLiveEventHandler(activity, 1))
    }
}
