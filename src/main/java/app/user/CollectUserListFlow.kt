package app.user

import jp.co.oblato.fenleno.search.user.recommendeduser.RecommendedUsersViewModel
import profile.followuser.coroutine.UserEventFlow

/**
 * Suspends while collecting user events from the bus, passing each to onEvent.
 */
suspend fun RecommendedUsersViewModel.collectUserListFlow() {
  UserEventFlow(eventBus.events, 3).collect(this::onEvent)
}
