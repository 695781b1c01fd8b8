/*
 * Collects the fragment view model's favoriteArtistsState into a BadgeVisibilityCollector; collect
 * suspends the launched coroutine until the flow completes or the coroutine is cancelled.
 */
package app.epoxy

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The coroutine block that ProfileLaunchLambda launches; the continuation is unused. */
class SettingsStateCollector(private val fragment: ProfileFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = collectBottomMenuItem()

    suspend fun collectBottomMenuItem() {
        fragment.viewModel.favoriteArtistsState.collect(BadgeVisibilityCollector(fragment, 1))
    }
}
