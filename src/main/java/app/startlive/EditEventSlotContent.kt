/*
 * Suspending function object that, once launched in a coroutine, passes every value of the
 * comments toggle flow to the activity.
 */
package app.startlive

import jp.co.oblato.fenleno.live.broadcaster.startlive.screens.StartLiveActivity
import kotlinx.coroutines.CoroutineScope

internal class EditEventSlotContent(
    private val activity: StartLiveActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        activity.startLiveViewModel.commentsToggleFlow.collect {
            activity.updateCommentsToggle(it)
        }
    }
}
