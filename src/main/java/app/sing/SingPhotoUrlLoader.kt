/*
 * Gets the signed-in user's large photo URL.
 */
package app.sing

import jp.co.oblato.fenleno.sing.SingViewModel

class SingPhotoUrlLoader(private val viewModel: SingViewModel) {
    suspend operator fun invoke(): String {
        // Signed-out users get an empty string with no account fetch.
        if (!viewModel.accountRepository.isLoggedIn) return ""
        val accountInfo = viewModel.accountRepository.getAccountInfo()
        return accountInfo.largePhotoUrl
    }
}
