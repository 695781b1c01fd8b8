/*
 * Keeps a follow users view model in step with follow-state events from its event bus, suspending
 * while the bus flow runs.
 */
package profile.followuser.coroutine

import app.events.EventDispatcher
import kotlinx.coroutines.CoroutineScope

import app.event2.FollowUsersUpdatedEvent
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.profile.followuser.FollowUsersViewModel
import kotlinx.coroutines.flow.filterIsInstance

class FollowUsersCollector(
    private val viewModel: FollowUsersViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is unused; a new EventDispatcher with kind 16 is built for every event.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Follows, unfollows and blocks made elsewhere update the matching row.
        viewModel.eventBus.events
            .filterIsInstance<FollowUsersUpdatedEvent>()
            .collect { EventDispatcher(viewModel, 16).updateFollowState(it) }
    }
}
