/*
 * Shows a bottom-sheet menu for one profile, bound to a ProfileMenuViewModel. newInstance packs
 * the profile and share URL into the arguments, and onCreateView copies them into the view model.
 * onViewCreated then turns the view model's events into share intents, a toast, a dismiss or an
 * error toast.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.databinding3.ProfileMenuBinding
import app.ui.ShareIntents
import app.ui.showFragmentErrorToast
import app.ui.showToastRes
import androidx.core.app.ShareCompat
import androidx.core.os.bundleOf
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.response.Profile
import jp.co.oblato.fenleno.profile.dialog.ProfileMenuViewModel

class ProfileMenuDialog : HiltDialogFragment() {

    val viewModel: ProfileMenuViewModel by viewModels<ProfileMenuViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = DataBindingUtil.inflate<ProfileMenuBinding>(inflater, R.layout.dialog_profile_menu, container, false)

        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        // Both argument keys must match those written in newInstance; a dialog created without
        // them fails here on the !! assertion.
        val profile = arguments?.getParcelable<Profile>("ARG_KEY_PROFILE")!!
        val shareUrl = arguments?.getString("ARG_KEY_URL_TO_SHARE")!!

        viewModel.apply {
            this.profile = profile
            this.shareUrl = shareUrl
            val userAccountId = repository.userId
            // A null user id, as when nobody is logged in, makes isMyProfile false rather than
            // matching any profile.
            this.isMyProfile = userAccountId != null && profile.id == userAccountId
        }

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // shareEvent goes to Twitter and copyEvent to Facebook, each with the emitted text and a
        // null third argument.
        viewModel.shareEvent.observe(this) { shareTarget ->
                val context = requireActivity()
                ShareIntents.shareToTwitter(context, shareTarget, null)
            }
        viewModel.copyEvent.observe(this) { shareTarget ->
                val context = requireActivity()
                ShareIntents.shareToFacebook(context, shareTarget, null)
            }
        // reportEvent opens the system chooser with the emitted text as a plain-text share.
        viewModel.reportEvent.observe(this) { shareTarget ->
                ShareCompat.IntentBuilder(requireActivity())
                    .setChooserTitle(R.string.action_choose_app)
                    .setType("text/plain")
                    .setText(shareTarget)
                    .startChooser()
            }
        // The toast is skipped when the fragment is no longer attached to an activity.
        viewModel.blockEvent.observe(this) {
                activity?.let { activity ->
                    showToastRes(R.string.blocked, activity)
                }
            }
        // editEvent closes the menu; ProfileBlockAction fires it right after blockUser returns.
        viewModel.editEvent.observe(this) { dismiss() }
        viewModel.deleteEvent.observe(this) { throwable ->
                showFragmentErrorToast(throwable)
            }
    }

    companion object {
        /** The menu of [profile], whose share actions hand out [urlToShare]. */
        @JvmStatic
        fun newInstance(profile: Profile, urlToShare: String): ProfileMenuDialog =
            ProfileMenuDialog().apply {
                arguments = bundleOf("ARG_KEY_PROFILE" to profile, "ARG_KEY_URL_TO_SHARE" to urlToShare)
            }
    }
}
