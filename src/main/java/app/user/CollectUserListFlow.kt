package app.user

import app.event2.FollowUsersUpdatedEvent
import app.event2.RecommendedUserDeletedEvent
import jp.co.oblato.fenleno.search.user.recommendeduser.RecommendedUsersViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Suspends while collecting user events from the bus: follows made elsewhere update the row, and
 * removed or blocked users leave the list.
 */
class UserListFlowCollector(private val viewModel: RecommendedUsersViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.eventBus.events.collect { event ->
            val users = viewModel.loading.value.orEmpty()
            when (event) {
                is FollowUsersUpdatedEvent -> {
                    val user = users.firstOrNull { it.id == event.userId } ?: return@collect
                    if (event.isBlocked) viewModel.loading.value = users - user else user.isFollowing.value = event.isFollowing
                }
                is RecommendedUserDeletedEvent -> viewModel.loading.value = users.filter { it.id != event.userId }
            }
        }
    }
}
