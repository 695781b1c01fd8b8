/*
 * Reuses the PelreRaFragment screen but overrides refresh to go to the username registration step.
 * The artist ids come first, then the token and pin code from this fragment's navigation
 * arguments, in the order the action's constructor expects.
 */
package jp.co.oblato.fenleno.auth.artisit

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.fragment.hilt.ActionArtistRegisterSmsFragmentToRegisterUsername
import app.fragment.hilt.ArtistRegisterSmsFragmentArgs
import app.ui.navigateToDirections
import jp.co.oblato.fenleno.artistdetail.update.PelreRaFragment

class ArtistRegisterSmsFragment : PelreRaFragment() {

    private val navArgs: ArtistRegisterSmsFragmentArgs by navArgs()

    override fun refresh(artistIds: String) {
        findNavController().navigateToDirections(
            ActionArtistRegisterSmsFragmentToRegisterUsername(
                artistIds, navArgs.token, navArgs.pinCode
            )
        )
    }

}
