/*
 * Runs the audience screen of a live stream. It inflates a data-bound layout, wires the pagers,
 * touch dividers and comment list, and routes LiveData events from both view models to handler
 * objects built with this fragment. Gift picks arrive through onEvent, which checks login,
 * ownership and load state before sending the gift on the view-model scope and loading a random
 * sound into a SoundPool created on first use. Positive dialog clicks branch on a request code.
 * The binding and the SoundPool exist only between onCreateView and onDestroyView, so helpers that
 * touch them must handle null.
 */
package jp.co.oblato.fenleno.live.audience

import android.Manifest
import android.content.Intent
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.flow.MutableStateFlow
import app.audience.ArrowKeyNavigationMethod
import app.audience.AudienceCallback
import app.audience.AudienceEventHandler
import app.audience.onCloseRequest
import app.audience.AudienceFragmentActions
import app.audience.EventListUpdater
import app.audience.FragmentPageListener
import app.audience.LivePagerAdapter
import app.audience.ScrollIdleListener
import app.audience.SoundLoadCompleteListener
import app.audience.TabPageListener
import app.audience.ViewModelExceptionHandler
import app.audience.ViewTouchListener
import app.audience.VisibilityLayoutListener
import app.binding4.LiveScreenBinding2
import app.coroutine.CoroutineLauncher
import app.dialog.followmessage.DialogResultListener
import app.dispatch2.DispatchCallback
import app.event.CachedSong
import app.event2.EventEmitter
import app.audience.postGiftLoginEventCoroutine
import app.gift2.GiftEventListener
import app.rennezo.UserInfoDialogFragment
import app.login.LoginIntents
import app.navigation.CoreNavigator
import app.ui.UrlOpener
import app.ui.navigateToAction
import app.ui.openAppSettings
import app.ui.requestFragmentPermissions
import app.ui.showToastRes
import app.ui.supportsPictureInPicture
import audience.ui.VisibilityChangedListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.PermissionResult
import jp.co.oblato.fenleno.data.entity.response.UserDetail
import jp.co.oblato.fenleno.live.LiveEventListController
import jp.co.oblato.fenleno.live.LiveViewModel
import jp.co.oblato.fenleno.live.service.AgoraService
import kotlinx.coroutines.launch
import ui.AppLog

@AndroidEntryPoint
class AudienceFragment : app.audience.Hilt_AudienceFragment(), DialogResultListener, VisibilityChangedListener, GiftEventListener {

    /**
     * Injected by Hilt, so it is usable only after the fragment is attached.
     */
    @Inject
    lateinit var liveHelper: EventEmitter

    /** The app's event bus (liveHelper): login-required events go out on it. */
    val eventBus: EventEmitter get() = liveHelper

    /**
     * Scoped to the activity, so flags such as reactions are shared with other screens and outlive
     * this view.
     */
    val liveViewModel by activityViewModels<LiveViewModel>()

    /**
     * Scoped to this fragment, so it survives view re-creation but not the fragment itself.
     */
    val audienceViewModel by viewModels<AudienceViewModel>()

    @JvmField var binding: LiveScreenBinding2? = null

    /**
     * Starts true, and nothing in this class changes it.
     */
    var initialized = true

    /** The latest cheer count of the live; cheerCollectJob turns its changes into cheers. */
    val pendingEvents = MutableStateFlow(0)

    val audienceListener = ScrollIdleListener(this)

    /**
     * Used to build the login intent for request code 2.
     */
    @Inject
    lateinit var coreNavigator: CoreNavigator

    /**
     * Built on the first gift that has a sound, then released and cleared in onDestroyView.
     */
    @JvmField var soundPool: SoundPool? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The last argument is false because the fragment manager attaches the returned view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_audience, container, false)
        binding?.apply {
            // Using the view lifecycle stops layout bindings when the view is destroyed, even if
            // the fragment stays alive.
            lifecycleOwner = viewLifecycleOwner
            liveViewModel = this@AudienceFragment.liveViewModel
            audienceViewModel = this@AudienceFragment.audienceViewModel
            presenter = AudienceFragmentActions(this@AudienceFragment)
            followButton.setOnClickListener {
                this@AudienceFragment.audienceViewModel.followAudience()
            }
        }
        return binding?.root
    }

    override fun onDestroyView() {
        // Turn reactions off if they are on.
        if (liveViewModel.reactions.value == true) {
            liveViewModel.reactions.value = false
        }
        // Releasing frees the pool's native resources, and the null reference makes the next gift
        // sound build a new pool.
        soundPool?.release()
        soundPool = null
        // Detaching the adapter drops the list's hold on the old controller before the binding is
        // cleared.
        binding?.commentList?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onStop() {
        // Chat input is switched off whenever the screen leaves the foreground.
        audienceViewModel.chatEnabled.value = false
        val activity = activity
        // The notification is shown only when the activity is merely going to the background. If
        // it is finishing, or agoraService is null, nothing is shown.
        if (activity != null && !activity.isFinishing) {
            audienceViewModel.liveDetail.value?.let { liveDetail ->
                liveViewModel.agoraService?.showNotification(liveDetail)
            }
        }
        super.onStop()
    }

    override fun onEvent(cachedGift: CachedSong) {
        // Checks run in a fixed order. A guest only triggers the login event, a viewer of their
        // own live gets a toast, and a live not yet loaded gets a different toast. Each of these
        // returns before anything is sent or played.
        var isLoggedIn = liveViewModel.accountRepository.isLoggedIn
        if(!isLoggedIn) {
            lifecycleScope.launch {
                postGiftLoginEventCoroutine()
            }
            return
        }
        if(audienceViewModel.liveDetail.value?.owner?.isMe == true) {
            showToastRes(R.string.error_cheer_or_gift_to_my_movie, requireContext())
            return
        } else if(liveViewModel.loadState.value != LoadState.SUCCESS) {
            showToastRes(R.string.error_post_live_comment, requireContext())
            return
        }
        audienceViewModel.liveDetail.value?.let { liveDetail ->
            val id = liveDetail.id
            // The send runs on viewModelScope so it can outlive this view. Failures go to
            // ViewModelExceptionHandler together with audienceViewModel.
            audienceViewModel.viewModelScope.launch(ViewModelExceptionHandler(audienceViewModel, 4)) {
                audienceViewModel.sendGift(id, cachedGift)
            }
        }
        AppLog.log()
        // A gift with no audio file stops here, after the send has already been launched.
        val path = cachedGift.pickRandomAudioFilePath() ?: return
        if (soundPool == null) {
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
            soundPool = SoundPool.Builder()
                .setAudioAttributes(audioAttributes)
                .build()
        }
        // load returns before decoding is done, and completion is reported to
        // SoundLoadCompleteListener.
        soundPool?.load(path, 1)
        soundPool?.setOnLoadCompleteListener(SoundLoadCompleteListener(this, 0))
    }

    override fun onPositiveClick(requestCode: Int, data: Bundle?) {
        // Codes 1, 2, 3 and 5 have actions, and any other code does nothing.
        when (requestCode) {
            1 -> {
                lifecycleScope.launch {
                    // CheerLoginAction is invoked with the launched coroutine's scope.
                    app.audience.CheerLoginAction(this@AudienceFragment)(this)
                }
            }

            2 -> {
                startActivity(LoginIntents.createIntent(coreNavigator))
            }

            3 -> {
                // The Agora service is stopped before the activity finishes, so the call service
                // does not keep running on its own.
                activity?.stopService(Intent(activity, AgoraService::class.java))
                activity?.finish()
            }

            5 -> {
                val streamId = liveViewModel.streamQuality ?: return
                val uri = "fenleno://groups/$streamId"
                UrlOpener.openUrl(requireContext(), uri, null)
                activity?.stopService(Intent(activity, AgoraService::class.java))
                activity?.finish()
            }
        }
    }

    /**
     * These three callbacks exist only to satisfy the listener interfaces and do nothing.
     */
    override fun onNegativeClick(requestCode: Int) {
    }

    override fun onDialogDismissed(resultSent: Boolean) {
    }

    override fun onVisibilityChanged(visible: Boolean) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back callback is tied to viewLifecycleOwner, so it is removed together with this
        // view.
        binding?.let { binding ->
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                onBackPressed = { DispatchCallback(13, binding, this@AudienceFragment).invoke(this) }
            )
            binding.tabPager.apply {
                // The adapter null check keeps page listeners from being added twice if the pager
                // already has an adapter.
                if (adapter == null) {
                    adapter = LivePagerAdapter(binding, 0)
                    // The page listener is added only on devices that support picture-in-picture.
                    if (requireContext().supportsPictureInPicture()) {
                        addOnPageChangeListener(FragmentPageListener(this@AudienceFragment))
                    }
                }
            }
            binding.pager.apply {
                if (adapter == null) {
                    adapter = LivePagerAdapter(binding, 1)
                    // The second pager opens on page 1 instead of page 0.
                    currentItem = 1
                    addOnPageChangeListener(TabPageListener(this@AudienceFragment))
                }
            }
            // Both dividers share one listener instance.
            val touchListener = ViewTouchListener(this@AudienceFragment)
            binding.hostDivider.setOnTouchListener(touchListener)
            binding.tabDivider.setOnTouchListener(touchListener)
        }

        // A new controller is made for each view, so the list never keeps a controller from a
        // destroyed view.
        val controller = LiveEventListController(requireActivity())
        controller.apply {
            binding?.commentList?.apply {
                setController(controller)
                (layoutManager as LinearLayoutManager).stackFromEnd = true
            }
        }

        binding?.commentInput?.movementMethod = ArrowKeyNavigationMethod(0)
        controller.setUserClickedListener(AudienceCallback(this, 0))

        /**
         * viewModel が発行するイベントの observe
         */
        liveViewModel.isLoadingMatch.observe(viewLifecycleOwner, AudienceEventHandler(this, 22))

        liveViewModel.userDetail.observe(viewLifecycleOwner, AudienceCallback(this, 1))

        // Unlike its neighbours, this callback is built with audienceViewModel rather than the
        // fragment.
        liveViewModel.errorMessage.observe(viewLifecycleOwner, AudienceCallback(audienceViewModel, 2))

        liveViewModel.messageLiveData.observe(viewLifecycleOwner, AudienceEventHandler(this, 23))

        liveViewModel.commentCount.observe(viewLifecycleOwner, AudienceEventHandler(this, 24))

        // Load-state changes go through DispatchCallback together with the comment controller.
        liveViewModel.loadState.observe(viewLifecycleOwner) { DispatchCallback(14, controller, this).invoke(it) }

        // Comment List
        liveViewModel.participants.observe(viewLifecycleOwner, EventListUpdater(controller, this))

        liveViewModel.matchDetail.observe(viewLifecycleOwner, AudienceEventHandler(this, 1))

        liveViewModel.onDisconnected.observe(viewLifecycleOwner, AudienceEventHandler(this, 2))

        liveViewModel.onJoinRequest.observe(viewLifecycleOwner, AudienceEventHandler(this, 3))

        liveViewModel.pendingMovie.observe(viewLifecycleOwner, AudienceEventHandler(this, 4))

        liveViewModel.onVideoToggle.observe(viewLifecycleOwner, AudienceEventHandler(this, 5))

        liveViewModel.onFollowClick.observe(viewLifecycleOwner, AudienceEventHandler(this, 6))

        liveViewModel.onLeaveRequest.observe(viewLifecycleOwner, AudienceEventHandler(this, 7))

        liveViewModel.onCloseRequest.observe(viewLifecycleOwner, AudienceEventHandler(this, 8))

        audienceViewModel.notFoundEvent.observe(viewLifecycleOwner, AudienceEventHandler(this, 9))

        audienceViewModel.liveDetail.observe(
            viewLifecycleOwner,
            AudienceEventHandler(this, 10)
        )

        audienceViewModel.openDialogEvent.observe(
            viewLifecycleOwner,
            AudienceEventHandler(this, 11)
        )
        audienceViewModel.closeEvent.observe(
            viewLifecycleOwner, AudienceEventHandler(this, 12)
        )
        audienceViewModel.commentSentEvent.observe(
            viewLifecycleOwner,
            AudienceEventHandler(this, 13)
        )
        audienceViewModel.showToastEvent.observe(
            viewLifecycleOwner, AudienceEventHandler(this, 14)
        )
        audienceViewModel.retryEvent.observe(
            viewLifecycleOwner, AudienceEventHandler(this, 15)
        )
        audienceViewModel.shareEvent.observe(viewLifecycleOwner, AudienceEventHandler(this, 16))
        audienceViewModel.forbiddenEvent.observe(viewLifecycleOwner, AudienceEventHandler(this, 17))
        audienceViewModel.reloadEvent.observe(viewLifecycleOwner, AudienceEventHandler(this, 18))
        audienceViewModel.errorEvent.observe(viewLifecycleOwner, AudienceEventHandler(this, 19))
        audienceViewModel.progressMillis.observe(viewLifecycleOwner, AudienceEventHandler(this, 20))

        // This runs in the fragment's lifecycleScope rather than the view's, so it is bound to the
        // fragment's lifecycle.
        lifecycleScope.launch {
            app.audience.collectWhileStartedJob(this@AudienceFragment)
        }

        // A global layout listener runs on every layout pass of the root view, not just once.
        binding?.root?.viewTreeObserver?.addOnGlobalLayoutListener(
            VisibilityLayoutListener(this, 0)
        )
    }

    /**
     * Shows the dialog, dismissing any dialog already shown under the same tag.
     */
    fun showDialogFragment(dialog: DialogFragment) {
        // Only one dialog is kept under "audience_dialog". dismissAllowingStateLoss does not throw
        // if the state has already been saved.
        val fragment = childFragmentManager.findFragmentByTag("audience_dialog")
        (fragment as? DialogFragment)?.dismissAllowingStateLoss()
        dialog.show(childFragmentManager, "audience_dialog")
        // Focus is cleared and chat disabled, so the keyboard and chat input stay out of the way
        // while the dialog is open.
        binding?.commentInput?.clearFocus()
        audienceViewModel.chatEnabled.value = false
    }

    fun syncPagerState() {
        // Reactions show only when not joined, explicitly unmuted and on tab 0. For example, not
        // joined, unmuted and on tab 1 gives false. A null isMuted or a null binding also gives
        // false.
        val showReactions =
            !liveViewModel.isJoined && liveViewModel.isMuted.value == false
                    && binding?.tabPager?.currentItem == 0
        // The value is compared first, because setting LiveData to an equal value would still
        // notify its observers.
        if (liveViewModel.reactions.value != showReactions) {
            liveViewModel.reactions.value = showReactions
        }
    }

    fun handleMicPermission(result: PermissionResult) {
        // Only RECORD_AUDIO is checked, so CAMERA is ignored here. If it is refused forever, the
        // settings screen opens and the toast still shows.
        if (!result.accepted.contains(Manifest.permission.RECORD_AUDIO)) {
            if (result.hasForeverDenied) {
                activity?.openAppSettings()
            }
            activity?.let { showToastRes(R.string.error_permissions_denied, it) }
        } else {
            findNavController().navigateToAction(R.id.action_request_match)
        }
    }

    fun requestAudioPermissions() {
        // Muted viewers are asked only for the microphone, and others for camera and microphone.
        // Each result goes to a differently coded handler.
        if (liveViewModel.isMuted.value == true) {
            requestFragmentPermissions(arrayOf(Manifest.permission.RECORD_AUDIO),
                AudienceEventHandler(this, 25)
            )
        } else {
            requestFragmentPermissions(
                arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO),
                AudienceEventHandler(this, 26))
        }
    }

    fun showUserProfileDialog(user: UserDetail) {
        // The profile dialog hides the block button, shows the profile link and turns song
        // selection off. It replaces any open audience dialog.
        UserInfoDialogFragment().apply {
            arguments = bundleOf(
                "user_detail" to user,
                "ARG_KEY_BLOCK_BUTTON_VISIBLE" to false,
                "ARG_KEY_NAVIGATE_TO_PROFILE_BUTTON_VISIBLE" to true,
                "ARG_KEY_ENABLE_SONG_SELECTION" to false
            )
        }.also {
            showDialogFragment(it)
        }
    }

    /**
     * VERSION is a compile-time constant of 0.
     */
    companion object {
        /** Read by the Java handlers of the screen's controls. */
        const val VERSION = 0
    }
}
