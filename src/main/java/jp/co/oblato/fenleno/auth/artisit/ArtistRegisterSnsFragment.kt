/*
 * In refresh, stores the artist ids as integers in the activity-scoped SnsSignUpViewModel, so
 * later steps of the same activity can read them, then navigates to the SNS username step with the
 * original string.
 */
package jp.co.oblato.fenleno.auth.artisit

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.fragment.hilt.ActionArtistRegisterSnsFragmentToRegisterUsernameSns
import app.fragment.hilt.HiltFragmentBase
import app.ui.navigateToDirections
import jp.co.oblato.fenleno.auth.signup.sns.SnsSignUpViewModel

class ArtistRegisterSnsFragment : HiltFragmentBase() {

    private val signUpViewModel by activityViewModels<SnsSignUpViewModel>()

    override fun refresh(artistIds: String) {
        // Splits on dots and drops pieces that are not integers: "3.x.12" becomes [3, 12], and an
        // empty string gives an empty list.
        signUpViewModel.services.value = artistIds.split(".").mapNotNull { it.toIntOrNull() }
        findNavController().navigateToDirections(
            ActionArtistRegisterSnsFragmentToRegisterUsernameSns(artistIds)
        )
    }
}
