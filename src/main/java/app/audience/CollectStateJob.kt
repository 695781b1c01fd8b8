/*
 * Forwards every progress state of the audience view model to an EventDispatcher until the
 * collecting coroutine is cancelled.
 */
package app.audience

import app.events.EventDispatcher
import jp.co.oblato.fenleno.live.audience.AudienceFragment

suspend fun collectStateJob(fragment: AudienceFragment) {
    val stateFlow = fragment.audienceViewModel.progressState
    stateFlow.collect(EventDispatcher(fragment, 7))
}
