package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding3.ProfileMenuBinding
import app.live2.ObserverAdapter
import app.ui.ShareIntents
import app.ui.showFragmentErrorToast
import app.ui.showToastRes
import androidx.core.app.ShareCompat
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
        val binding = ProfileMenuBinding.inflate(inflater, container, false)

        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // Both arguments are required. A missing one throws NullPointerException here.
        val profile = arguments?.getParcelable<Profile>("ARG_KEY_PROFILE")!!
        val shareUrl = arguments?.getString("ARG_KEY_URL_TO_SHARE")!!

        viewModel.apply {
            this.profile = profile
            this.shareSubject = shareUrl
            val userAccountId = repository.currentUserId()
            // With no logged-in user, currentUserId is null and the profile never counts as one's
            // own.
            this.isOwnProfile = userAccountId != null && profile.id == userAccountId
        }

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are registered in onViewCreated, after onCreateView has filled in profile and
        // shareSubject.
        viewModel.shareEvent.observe(
            this,
            ObserverAdapter({ shareTarget ->
                val context = requireActivity()
                // requireActivity throws if the event arrives after the fragment has detached.
                ShareIntents.shareToTwitter(context, shareTarget, null)
            }, 16)
        )
        viewModel.copyEvent.observe(
            this,
            ObserverAdapter({ shareTarget ->
                val context = requireActivity()
                ShareIntents.shareToFacebook(context, shareTarget, null)
            }, 16)
        )
        viewModel.reportEvent.observe(
            this,
            ObserverAdapter({ shareTarget ->
                ShareCompat.IntentBuilder(requireActivity())
                    .setChooserTitle(R.string.action_choose_app)
                    .setType("text/plain")
                    .setText(shareTarget)
                    .startChooser()
            }, 16)
        )
        viewModel.blockEvent.observe(
            this,
            ObserverAdapter({
                // Unlike the share handlers, this skips the toast when the fragment is already
                // detached.
                activity?.let { activity ->
                    showToastRes(R.string.blocked, activity)
                }
            }, 16)
        )
        // editEvent closes the dialog, and ProfileBlockAction sends it after a successful block.
        viewModel.editEvent.observe(
            this,
            ObserverAdapter({ dismiss() }, 16)
        )
        viewModel.deleteEvent.observe(
            this,
            ObserverAdapter({ throwable ->
                showFragmentErrorToast(throwable)
            }, 16)
        )
    }
}
