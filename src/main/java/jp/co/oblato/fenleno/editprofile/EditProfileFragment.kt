/*
 * Shows the editable profile through data binding and turns the view model's LiveData events into
 * navigation, crop-image picks and activity launches. The profile comes from the host activity's
 * intent the first time the view model has none. Later changes reach the view model through
 * fragment results, activity results and crop results. Observers are bound to the view lifecycle,
 * so they are registered again each time the view is recreated.
 */
package jp.co.oblato.fenleno.editprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.launch
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.transition.Transition
import app.ui.CropImageContract
import app.binding.EditProfileBinding
import javax.inject.Inject
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.response.PrivateProfile
import app.navigation.CoreNavigator
import app.editprofile.BaseEditProfileActivity
import app.editprofile.InjectableFragment
import app.editprofile.EditProfileClickCallback
import app.editprofile.EditProfileResultListener
import app.editprofile.JalleZaDirections
import com.google.android.material.transition.Hold as InstantMaterialHoldSharedAxis

class EditProfileFragment : InjectableFragment() {

    companion object {
        const val REQUEST_KEY_EDIT_PROFILE = "REQUEST_KEY_EDIT_PROFILE"
    }

    @Inject
    lateinit var navigator: CoreNavigator

    var binding: EditProfileBinding? = null

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Hold keeps this screen in place for 300 ms while the next destination's transition plays
        // over it.
        val transition: Transition = InstantMaterialHoldSharedAxis()
        transition.duration = 300
        exitTransition = transition
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The binding is kept in a field and cleared in onDestroyView, so the fragment does not
        // hold a destroyed view hierarchy.
        val binding = DataBindingUtil.inflate<EditProfileBinding>(
            inflater, R.layout.fragment_edit_profile, container, false
        )
        this.binding = binding
        // With viewLifecycleOwner, bound LiveData stops updating once the view is destroyed, even
        // while the fragment itself lives on.
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.viewModel = viewModel
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The artist list changed on another screen, so reload the favourite artists.
        setFragmentResultListener("KEY_REQUEST_ARTIST_LIST_UPDATED", EditProfileResultListener(this, 1))

        // Each observer below maps one view-model event to a navigation action; where the event
        // carries a value, that value becomes the destination's argument.
        viewModel.navigateToBadgePicker.observe(viewLifecycleOwner) {
            findNavController().navigate(R.id.action_edit_profile_to_pelreRaFragment)
        }

        viewModel.navigateToUsername.observe(viewLifecycleOwner) { username ->
            findNavController().navigate(EditProfileFragmentDirections.actionEditUserName(username))
        }

        viewModel.navigateToScreenName.observe(viewLifecycleOwner) { screenName ->
            findNavController().navigate(EditProfileFragmentDirections.actionEditScreenName(screenName))
        }

        viewModel.navigateToBadge.observe(viewLifecycleOwner) { badge ->
            findNavController().navigate(JalleZaDirections(badge))
        }

        viewModel.navigateToSelfIntroduction.observe(viewLifecycleOwner) { selfIntroduction ->
            findNavController().navigate(
                EditProfileFragmentDirections.actionEditSelfIntroduction(selfIntroduction)
            )
        }

        viewModel.openGalleryToPick.observe(viewLifecycleOwner) {
            // The crop result is handled by imagePickerLauncher, which uploads the picked image.
            imagePickerLauncher.launch(Unit)
        }

        viewModel.showBottomSheetForBackground.observe(viewLifecycleOwner) {
            findNavController().navigate(EditProfileFragmentDirections.actionBackgroundBottomSheet())
        }

        viewModel.showBottomSheetForIcon.observe(viewLifecycleOwner) {
            findNavController().navigate(EditProfileFragmentDirections.actionIconBottomSheet())
        }

        viewModel.showBottomSheetForIconAndBackground.observe(viewLifecycleOwner) {
            findNavController().navigate(
                EditProfileFragmentDirections.actionIconAndBackgroundBottomSheet()
            )
        }

        // The activity menu is updated with true only while a saved profile exists; a null value
        // passes false.
        viewModel.savedProfile.observe(viewLifecycleOwner) { savedProfile ->
            (requireActivity() as BaseEditProfileActivity).updateMenu(savedProfile != null)
        }

        viewModel.navigateToBadgeEdit.observe(viewLifecycleOwner) {
            findNavController().navigate(R.id.action_edit_badges)
        }

        // A child screen posting this key after a successful edit refreshes the profile.
        setFragmentResultListener(REQUEST_KEY_EDIT_PROFILE, EditProfileResultListener(this, 0))
        // Each source below passes this fragment and a different number to
        // EditProfileClickCallback.
        viewModel.error.observe(viewLifecycleOwner, EditProfileClickCallback(this, 0))
        viewModel.favoriteArtists.observe(viewLifecycleOwner, EditProfileClickCallback(this, 1))
        viewModel.twitterAuthIntent.observe(viewLifecycleOwner, EditProfileClickCallback(this, 4))
        viewModel.profileUpdate.observe(viewLifecycleOwner, EditProfileClickCallback(this, 5))
        viewModel.serverClientId.observe(viewLifecycleOwner, EditProfileClickCallback(this, 6))

        // The intent is read only when the view model has no profile, so a recreated view keeps
        // the profile already held. The !! throws if the activity was started without
        // EXTRA_PROFILE.
        if (viewModel.profile == null) {
            val profile = requireActivity()
                .intent
                .getParcelableExtra<PrivateProfile?>(EditProfileActivity.EXTRA_PROFILE)
            viewModel.setProfile(profile!!)
        }
    }

    /**
     * The launchers are created as property initialisers, so they are registered before the
     * fragment is created, which registerForActivityResult requires. Any result, including a
     * cancelled one, reloads the profile with true.
     */
    val editProfileLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewModel.getProfile(true)
        }

    val imagePickerLauncher =
        registerForActivityResult(CropImageContract()) {
            // A null uriContent skips the upload.
            it.uriContent?.let { uri -> viewModel.uploadImage(uri) }
        }

    /**
     * This ViewModel is scoped to this fragment, so it survives configuration changes and is not
     * shared with other fragments.
     */
    val viewModel: EditProfileViewModel by viewModels()

    /**
     * This is the same launcher under another name, so its results also reload the profile.
     */
    val intentLauncher get() = editProfileLauncher

}
