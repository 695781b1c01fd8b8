package app.startlive

import androidx.compose.runtime.Composable
import jp.co.oblato.fenleno.live.broadcaster.startlive.StartLiveViewModel

/**
 * Wraps one view model so the setting UI can be handed around as an invokable object.
 */
class StartLiveSectionLambda(
    val viewModel: StartLiveViewModel,
) {

    // Re-runs the start-live setting UI for the held view model.
    @Composable
    operator fun invoke() {
        startLiveSettingUi(
            this.viewModel,
        )
    }

}
