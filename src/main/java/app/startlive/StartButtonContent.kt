/*
 * Captures the StartLiveViewModel, the start, change and cancel callbacks and an enabled flag.
 * When invoked from a composable, it forwards them to startLiveSectionContainer in constructor
 * order, with enabled placed between onChange and onCancel.
 */
package app.startlive

import androidx.compose.runtime.Composable
import jp.co.oblato.fenleno.live.broadcaster.startlive.StartLiveViewModel

internal class StartButtonContent(
    private val viewModel: StartLiveViewModel,
    private val onStart: () -> Unit,
    private val onChange: (Boolean) -> Unit,
    private val enabled: Boolean,
    private val onCancel: () -> Unit
) {
    @Composable
    operator fun invoke() {
        startLiveSectionContainer(
            viewModel,
            onStart,
            onChange,
            enabled,
            onCancel,
        )
    }
}
