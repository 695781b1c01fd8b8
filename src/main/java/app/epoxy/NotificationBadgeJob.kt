/*
 * Keeps a ProfileFragment's notification icon in step with its view model's profileDataState, and
 * wraps that work as a coroutine block that takes a scope.
 */
package app.epoxy

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun notificationBadgeJob(fragment: ProfileFragment) {
    // A caseId of 0 makes the collector update topMenuItem.
    fragment.viewModel.profileDataState.collect(
        BadgeVisibilityCollector(fragment, 0),
    )
}

/** The coroutine block that ProfileLaunchLambda launches; the continuation is unused. */
class NotificationBadgeJob(private val fragment: ProfileFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, so the work runs in whichever coroutine invokes this block.
     */
    override suspend fun invoke(scope: CoroutineScope) = notificationBadgeJob(fragment)
}
