/*
 * Waits one second, then stops the Agora engine preview and leaves the channel, skipping each step
 * when the view model has no agoraService.
 */
package dalnobex

import jp.co.oblato.fenleno.live.LiveViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

public class StopAgoraPreview(
    private val viewModel: LiveViewModel
) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope) {
        delay(1000)
        viewModel.agoraService?.let { it.player.engine.stopPreview() }
        viewModel.agoraService?.let { it.player.engine.leaveChannel() }
    }
}
