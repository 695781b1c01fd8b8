package app.editprofile

import jp.co.oblato.fenleno.editprofile.EditProfileViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Sends only the private flag; it does not touch isLoading or the profile.
 */
class PrivacyUpdateCoroutine(private val viewModel: EditProfileViewModel, private val isPrivate: Boolean) :
    suspend (CoroutineScope) -> Unit {
    constructor(viewModel: EditProfileViewModel, isPrivate: Boolean, completion: Continuation<*>?) : this(viewModel, isPrivate)

    override suspend fun invoke(scope: CoroutineScope) = update()

    suspend fun update() {
        viewModel.accountRepository.updateAccountInfo(isPrivate = isPrivate)
    }
}
