package app.editprofile

import jp.co.oblato.fenleno.editprofile.EditProfileViewModel

/**
 * Sends only the public flag; it does not touch isLoading or the profile.
 */
class PrivacyUpdateCoroutine(private val viewModel: EditProfileViewModel, private val isPublic: Boolean) {
    suspend fun update() {
        viewModel.accountRepository.updateAccountInfo(isPublic = isPublic)
    }
}
