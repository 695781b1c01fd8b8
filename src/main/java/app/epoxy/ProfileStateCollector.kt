/*
 * Forwards follow-list updates from the view model's event bus: the safe cast inside mapNotNull
 * passes only FollowUsersUpdatedEvent values to onEvent and drops all other events. The class
 * wraps this call as a suspend lambda on CoroutineScope so a coroutine builder can launch it.
 */
package app.epoxy

import jp.co.oblato.fenleno.profile.ProfileViewModel
import kotlinx.coroutines.flow.mapNotNull
import app.event2.FollowUsersUpdatedEvent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun ProfileStateCollector(viewModel: ProfileViewModel) {
    viewModel.eventBus.events
                    .mapNotNull { it as? FollowUsersUpdatedEvent }
                    .collect { event ->
                        viewModel.onEvent(event)
                    }
}

/** The coroutine block that ProfileLoadLambda launches; the continuation is unused. */
class ProfileStateCollector(private val viewModel: ProfileViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ProfileStateCollector(viewModel)
}
