/*
 * Routes the edit-profile fragment's observed values and click events to UI work, with the type
 * fixed at construction picking the branch. invoke casts its untyped argument to whatever that
 * branch expects, so a mismatched type and value fail with a ClassCastException. Branches show an
 * error toast, render favourite artists, navigate, launch the image picker or an intent, open a
 * share dialog, or start a Google ID credential request on the fragment's lifecycleScope.
 */
package app.editprofile

import android.content.Intent
import android.view.View
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.favoriteartist.FavoriteArtistViews
import app.profile.ProfileMenuDialog as ProfileShareDialog
import app.share.ShareDialogFactory
import app.ui.navigateToDirections
import app.ui.showErrorToast
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.response.FavoriteArtist
import jp.co.oblato.fenleno.data.entity.response.Profile
import jp.co.oblato.fenleno.editprofile.EditProfileFragment
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

// One callback class for several of the fragment's observers; [type] selects which one.
class EditProfileClickCallback(
    private val fragment: EditProfileFragment,
    private val type: Int,
) : Lambda<Unit>(1), (Any?) -> Unit {

    /**
     * Handles the Unit-valued events: type 2 navigates to the pelreRa destination, and every other
     * type, including 3, opens the image picker.
     */
    fun onEvent(event: Unit) {
        when (type) {
            2 -> {
                val directions =
                    ActionOnlyNavDirections(R.id.action_edit_profile_to_pelreRaFragment)
                fragment.findNavController().navigateToDirections(directions)
            }

            else -> fragment.imagePickerLauncher.launch(Unit)
        }
    }

    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val error = value as Throwable
                fragment.activity?.showErrorToast(error)
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val artists = value as List<FavoriteArtist>
                // An empty list shows the placeholder view and hides the artist layout, and a
                // non-empty one does the reverse and adds the artists to that layout; with no
                // binding, nothing changes.
                if (artists.isNotEmpty()) {
                    fragment.binding?.noFavoriteArtistsView?.visibility = View.GONE
                    fragment.binding?.favoriteArtistsLayout?.visibility = View.VISIBLE
                    fragment.binding?.favoriteArtistsLayout?.let { layout ->
                        FavoriteArtistViews.addArtists(fragment.requireContext(), layout, artists)
                    }
                } else {
                    fragment.binding?.noFavoriteArtistsView?.visibility = View.VISIBLE
                    fragment.binding?.favoriteArtistsLayout?.visibility = View.GONE
                }
            }

            2, 3 -> onEvent(value as Unit)

            4 -> {
                val intent = value as Intent
                fragment.intentLauncher.launch(intent)
            }

            5 -> {
                val profile = value as Profile
                // The shared link is built from the profile's screenName.
                val urlToShare = "https://app.example/profile/${profile.screenName}"
                val supportFragmentManager = fragment.requireActivity().supportFragmentManager
                // The ProfileMenuDialog class name, imported here as ProfileShareDialog, serves
                // only as the fragment tag.
                ShareDialogFactory.createProfileShareDialog(profile, urlToShare)
                    .show(supportFragmentManager, ProfileShareDialog::class.java.name)
            }

            else -> {
                // Any type outside 0 to 5 lands here and expects the server client id string.
                val serverClientId = value as String
                // With authorized-account filtering off, the picker offers every Google account on
                // the device rather than only ones already used with this app.
                val googleIdOption = GetGoogleIdOption.Builder()
                    .setFilterByAuthorizedAccounts(false)
                    .setServerClientId(serverClientId)
                    .build()
                val request = GetCredentialRequest.Builder()
                    .addCredentialOption(googleIdOption)
                    .build()
                val credentialManager = CredentialManager.create(fragment.requireActivity())
                // getCredential suspends while the system sheet is shown, so the request runs in a
                // coroutine tied to the fragment's lifecycle.
                fragment.lifecycleScope.launch {
                    requestGoogleCredential(credentialManager, fragment, request)
                }
            }
        }
    }
}
