/*
 * Fetches the config data and stores its Google OAuth2 server client id in
 * viewModel.serverClientId; FetchServerClientIdCoroutine wraps that fetch as a suspend function of
 * a CoroutineScope and ignores both the scope and the completion it receives.
 */
package app.editprofile

import jp.co.oblato.fenleno.editprofile.EditProfileViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun fetchServerClientId(viewModel: EditProfileViewModel) {
    viewModel.serverClientId.value =
        viewModel.configRepository.fetchConfigData().androidCredentials.googleOauth2.serverClientId
}

/** The form the binding launches: the fetch as a coroutine body. */
class FetchServerClientIdCoroutine(private val viewModel: EditProfileViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fetchServerClientId(viewModel)
}
