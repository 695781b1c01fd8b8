package ui.profile.followeruser

import app.event2.FollowUsersUpdatedEvent
import app.events.EventDispatcher
import jp.co.oblato.fenleno.profile.followeruser.FollowerUsersViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance

/** Keeps the follower list in step with follows and blocks made elsewhere in the app. */
class FollowerUsersCollector(private val viewModel: FollowerUsersViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends while collecting, for the view model's lifetime.
        viewModel.eventBus.events.filterIsInstance<FollowUsersUpdatedEvent>().collect {
            EventDispatcher(viewModel, 15).updateFollowState(it)
        }
    }
}
