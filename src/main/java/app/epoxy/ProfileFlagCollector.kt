/*
 * Sets the profile's visibility to the inverse of the account's setting flag. The class wraps that
 * call as a suspend lambda on CoroutineScope so a coroutine builder can run it.
 */
package app.epoxy

import jp.co.oblato.fenleno.profile.ProfileViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun ProfileFlagCollector(viewModel: ProfileViewModel) {
    viewModel.isVisible.value = !viewModel.accountRepository.hasSettingFlag()
}

/** The coroutine block that ProfileLoadLambda launches; the continuation is unused. */
class ProfileFlagCollector(private val viewModel: ProfileViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ProfileFlagCollector(viewModel)
}
