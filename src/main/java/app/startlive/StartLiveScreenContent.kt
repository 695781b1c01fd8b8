/*
 * Keeps a StartLiveViewModel, start and settings callbacks and a modifier. When composed, it hands
 * them by position to liveCautionAndShareBanner, which StartLiveSettingContent also calls with a
 * null view model.
 */
package app.startlive

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.oblato.fenleno.live.broadcaster.startlive.StartLiveViewModel

internal class StartLiveScreenContent(
    private val viewModel: StartLiveViewModel,
    private val onStart: () -> Unit,
    private val onSettings: () -> Unit,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        liveCautionAndShareBanner(
            viewModel,
            onStart,
            onSettings,
            modifier
        )
    }
}
