/*
 * Loads the account info through the view model's repository and passes it to setProfile, with
 * isLoading raised for the whole fetch. invoke delegates to load, so an instance can be launched
 * as a coroutine block.
 */
package app.editprofile

import jp.co.oblato.fenleno.editprofile.EditProfileViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class EditProfileLoader(private val viewModel: EditProfileViewModel) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: EditProfileViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        viewModel.isLoading.value = true
        val profile = viewModel.accountRepository.getAccountInfo()
        viewModel.setProfile(profile)
        viewModel.isLoading.value = false
    }
}
