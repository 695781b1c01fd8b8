/*
 * Uploads a new profile photo from a content Uri, then reloads the account so the edit-profile
 * view model shows the changed profile. The instance is itself a suspend block over a
 * CoroutineScope, so it can be handed to a coroutine launch; invoke only calls upload.
 */
package app.editprofile

import android.content.Context
import android.net.Uri
import jp.co.oblato.fenleno.editprofile.EditProfileViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class AvatarUploadCoroutine(
    private val viewModel: EditProfileViewModel,
    private val context: Context,
    private val imageUri: Uri
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: EditProfileViewModel, context: Context, imageUri: Uri, completion: Continuation<*>?) :
        this(viewModel, context, imageUri)

    override suspend fun invoke(scope: CoroutineScope) = upload()

    suspend fun upload() {
        viewModel.isLoading.value = true
        viewModel.accountRepository.uploadProfilePhoto(context, imageUri)
        // The profile is fetched again after the upload instead of being patched locally, so
        // setProfile receives whatever the repository returns after the photo change.
        val profile = viewModel.accountRepository.getAccountInfo()
        viewModel.setProfile(profile)
        viewModel.isLoading.value = false
    }
}
