package profile.followuser.coroutine

import app.event2.FollowUsersUpdatedEvent
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.profile.followuser.FollowUsersViewModel
import kotlinx.coroutines.flow.filterIsInstance

class FollowUsersCollector(
    private val viewModel: FollowUsersViewModel,
) {
    suspend fun invoke() {
        viewModel.eventDispatcher.events
            .filterIsInstance<FollowUsersUpdatedEvent>()
            .collect {
                viewModel.apply {
                    // Each event marks loading as done and adds one to the count.
                    onLoadStateChanged(LoadState.SUCCESS)
                    // A null count counts as 0, so the first event gives 1.
                    totalCount.value = (totalCount.value ?: 0) + 1
                }
            }
    }
}
