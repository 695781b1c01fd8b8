/*
 * Reuses the PelreRaFragment screen but overrides refresh: the received artist ids, together with
 * the token, pin code and email from this fragment's navigation arguments, are passed on to the
 * email sign-up destination.
 */
package jp.co.oblato.fenleno.auth.artisit

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.fragment.hilt.ActionArtistRegisterFragmentToEmailSignup
import app.fragment.hilt.ArtistRegisterFragmentArgs
import app.ui.navigateToDirections
import jp.co.oblato.fenleno.artistdetail.update.PelreRaFragment

class ArtistRegisterFragment : PelreRaFragment() {

    private val navArgs: ArtistRegisterFragmentArgs by navArgs()

    override fun refresh(artistIds: String) {
        findNavController().navigateToDirections(
            ActionArtistRegisterFragmentToEmailSignup(
                navArgs.token, navArgs.pinCode, navArgs.email, artistIds
            )
        )
    }

}
