package app.editprofile

import android.content.Context
import android.net.Uri
import jp.co.oblato.fenleno.editprofile.EditProfileViewModel

class AvatarUploadCoroutine(
    private val viewModel: EditProfileViewModel,
    private val context: Context,
    private val imageUri: Uri
) {
    /**
     * The profile is fetched again after the upload, so the shown photo comes from the server
     * rather than from imageUri.
     */
    suspend fun upload() {
        viewModel.isLoading.value = true
        viewModel.accountRepository.uploadProfilePhoto(context, imageUri)
        val profile = viewModel.accountRepository.getAccountInfo()
        viewModel.setProfile(profile)
        viewModel.isLoading.value = false
    }
}
