/*
 * Runs the broadcaster's overlay screen of a live. It reads the launch arguments, inflates a
 * data-bound overlay, and connects LiveData from the activity-scoped LiveViewModel,
 * BroadcasterViewModel and AudioSettingsViewModel to handlers, many of them numbered
 * BroadcasterCallback, LiveEventObserver and AudioParamUpdater instances. Starting the live is
 * gated by startLiveWhenReady, which several observers re-run until the message and load state are
 * both present. A headset receiver lives from onStart to onStop, and BGM audibility is driven by
 * onPause, onResume and audio route changes. Back presses step down through playback, audience and
 * lyrics states, and at most one child dialog is kept under a single tag.
 */
package jp.co.oblato.fenleno.live.broadcaster

import android.Manifest
import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.audio.AudioRouteState
import app.live.broadcaster.AudioParamUpdater
import app.live.broadcaster.BaseBroadcasterFragment
import app.live.broadcaster.BroadcasterCallback
import app.live.broadcaster.BroadcasterActions
import app.live.broadcaster.BroadcasterScrollListener
import app.live.broadcaster.FinishMatchJob
import app.live.broadcaster.LiveEventObserver
import app.live.broadcaster.MatchStateHandler
import app.live.broadcaster.PlaybackStartJob
import app.live.broadcaster.SingExceptionHandler
import app.live.broadcaster.updateLive
import coroutine.launchOnIO
import app.binding4.LiveOverlayBinding
import app.live.broadcaster.songSelectionButton
import app.dialog.followmessage.DialogResultListener
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.LiveSingListener
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.PermissionResult
import jp.co.oblato.fenleno.data.entity.response.Song
import jp.co.oblato.fenleno.data.entity.response.UserDetail
import jp.co.oblato.fenleno.live.LiveEventListController
import jp.co.oblato.fenleno.live.LiveViewModel
import jp.co.oblato.fenleno.sing.dialog.AudioSettingsViewModel
import jp.co.oblato.fenleno.sing.dialog.VisualEffectsViewModel
import app.navigation.CoreNavigator
import app.rennezo.UserInfoDialogFragment
import app.ui.requestFragmentPermissions
import app.ui.showDialogFragment
import app.ui.showFragmentToast
import app.ui.showToast

/**
 * Receives movie and song picks as a LiveSingListener and the results of its confirmation dialogs
 * as a DialogResultListener.
 */
class BroadcasterFragment :
    BaseBroadcasterFragment(),
    LiveSingListener,
    DialogResultListener {
    /**
     * Never assigned within this class; reading it before something assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navigator: CoreNavigator

    /**
     * Scoped to the activity, so this and the other view models below outlive this fragment's view
     * and are shared with the activity's other fragments.
     */
    val liveViewModel: LiveViewModel by activityViewModels()

    val broadcasterViewModel: BroadcasterViewModel by activityViewModels()

    /** The name under which the observer callbacks read [broadcasterViewModel]. */
    val viewModel get() = broadcasterViewModel

    val audioSettingsViewModel: AudioSettingsViewModel by activityViewModels()

    val visualEffectsViewModel: VisualEffectsViewModel by activityViewModels()

    /**
     * A new receiver is built in every onStart and is unregistered in the matching onStop.
     */
    private var headsetReceiver: BroadcastReceiver? = null

    /**
     * Null before onCreateView and after onDestroyView, which is why every use goes through a safe
     * call.
     */
    var binding: LiveOverlayBinding? = null

    private val listener =
        BroadcasterScrollListener(
            fragment = this,
        )

    /**
     * Starts true and is cleared on the first touch of the comment list; nothing here sets it
     * back.
     */
    var restorable = true

    /** Set by [listener] while the comment list scrolls: whether its last item is in view. */
    var isAtEnd = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // A missing argument or a value of 0 reads as 0L and posts nothing. postValue delivers on
        // the main thread later, not during this call.
        val liveEndAtMs = arguments?.getLong("ARG_KEY_LIVE_END_AT_MS") ?: 0L
        if (liveEndAtMs > 0L) {
            broadcasterViewModel.detailLoadState.postValue(liveEndAtMs)
        }

        // Compared with true because arguments may be null, and a missing key reads as false.
        // Muting happens before inflation, so the first bind already shows audio as off.
        val isAudioOnly = arguments?.getBoolean("ARG_KEY_AUDIO_ONLY") == true
        if (isAudioOnly) {
            liveViewModel.isMuted.value = true
            liveViewModel.isAudioEnabled.value = false
        }

        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding =
            DataBindingUtil.inflate<LiveOverlayBinding>(
                inflater,
                R.layout.fragment_broadcaster,
                container,
                false,
            )?.apply {
                // Binds to the view's lifecycle rather than the fragment's, so the binding stops
                // observing when the view is destroyed.
                lifecycleOwner = viewLifecycleOwner
                liveViewModel = this@BroadcasterFragment.liveViewModel
                setBroadcaster(this@BroadcasterFragment.broadcasterViewModel)
                lyricsViewModel = BroadcasterActions(this@BroadcasterFragment)
            }

        return binding?.root
    }

    override fun onDestroyView() {
        liveViewModel.isLive.value = false

        dismissBroadcasterDialog()
        // Detaches the adapter before the binding is dropped, so the list no longer holds the
        // adapter once the view is gone.
        binding?.commentList?.adapter = null
        binding = null
        super.onDestroyView()
    }

    /**
     * Looks up the single child dialog by its tag. It uses dismissAllowingStateLoss so that it
     * still works after state is saved, as in onDestroyView, and it does nothing when no such
     * DialogFragment exists.
     */
    fun dismissBroadcasterDialog() {
        val fragment = childFragmentManager.findFragmentByTag(TAG_BROADCASTER_DIALOG)
        (fragment as? DialogFragment)?.dismissAllowingStateLoss()
    }

    /**
     * A movie pick is refused with a toast while a match is set. Otherwise the previous seekJob is
     * cancelled first, so only the latest pick keeps running, and failures go to
     * SingExceptionHandler along with the position.
     */
    override fun onMovieSelected(position: Int) {
        if (liveViewModel.matchDetail.value != null) {
            showFragmentToast(R.string.error_live_with_movie)
            return
        }
        broadcasterViewModel.isPaused.value = false
        broadcasterViewModel.seekJob?.cancel()
        broadcasterViewModel.seekJob =
            broadcasterViewModel.viewModelScope.launchOnIO(
                onError = {
                    SingExceptionHandler(broadcasterViewModel, position, 1).handleException(broadcasterViewModel.viewModelScope.coroutineContext, it)
                },
            ) {
                PlaybackStartJob(broadcasterViewModel, position).run()
            }
    }

    override fun onSongSelected(trackIndex: Int) {
        // Passes true here; the guest path in the pendingMovie observer loads with false.
        broadcasterViewModel.loadSong(trackIndex, true)
    }

    override fun onPause() {
        // Silences the BGM before the base pause.
        broadcasterViewModel.setBgmAudible(false)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Pairs with onPause, which always silences the BGM. A guest's screen, opened as its match
        // starts, resumes before the stored settings have loaded: it leaves the BGM silent.
        (audioSettingsViewModel.errorState.value as Boolean?)?.let(broadcasterViewModel::setBgmAudible)
    }

    // 退室・配信終了確認ダイアログからのコールバック
    override fun onPositiveClick(
        requestCode: Int,
        args: Bundle?,
    ) {
        // The codes come from the dialogs shown in handleBackPressed. Any other code is ignored.
        when (requestCode) {
            REQUEST_CODE_FINISH_MATCH -> {
                finishMatch()
            }
            REQUEST_CODE_FINISH_LIVE -> {
                // Confirming the end of a live takes the same path as handleCloseEvent.
                broadcasterViewModel.reloadLyrics()
            }
        }
    }

    override fun onNegativeClick(requestCode: Int) {}

    override fun onDialogDismissed(resultSent: Boolean) {}

    override fun onStart() {
        super.onStart()

        // Asks for RECORD_AUDIO on every start, and the result goes to BroadcasterCallback with
        // the number 0.
        requestFragmentPermissions(
            arrayOf(Manifest.permission.RECORD_AUDIO),
        ) { result ->
            BroadcasterCallback(this, 0)(result)
        }

        headsetReceiver =
            // 放送中のイヤホン挿抜処理
            object : BroadcastReceiver() {
                override fun onReceive(
                    context: Context,
                    intent: Intent,
                ) {
                    when (intent.action) {
                        Intent.ACTION_HEADSET_PLUG -> {
                            // The plug broadcast's "state" extra is 1 when plugged in. A missing
                            // extra defaults to 0 and counts as unplugged.
                            if (intent.getIntExtra("state", 0) == 1) {
                                handleAudioRouteChange(AudioRouteState.WIRED_HEADPHONE_CONNECTED)
                            } else {
                                handleAudioRouteChange(AudioRouteState.DISCONNECTED)
                            }
                        }
                        // Only a Bluetooth disconnect is handled. A new connection does not make
                        // the BGM audible again, so it stays silent until a wired plug event
                        // re-enables it.
                        BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED -> {
                            val state =
                                intent.getIntExtra(
                                    BluetoothProfile.EXTRA_STATE,
                                    BluetoothProfile.STATE_DISCONNECTED,
                                )
                            if (state == BluetoothProfile.STATE_DISCONNECTED) {
                                handleAudioRouteChange(AudioRouteState.DISCONNECTED)
                            }
                        }
                    }
                }
            }

        // An explicit export flag is passed because newer Android versions require one when a
        // receiver is registered at runtime.
        ContextCompat.registerReceiver(
            /* context = */ requireContext(),
            /* receiver = */ headsetReceiver,
            /* filter = */ IntentFilter().apply {
                addAction(Intent.ACTION_HEADSET_PLUG)
                addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED)
            },
            /* flags = */ ContextCompat.RECEIVER_EXPORTED,
        )
    }

    override fun onStop() {
        // Unregisters in onStop, the counterpart of the registration done in onStart.
        activity?.unregisterReceiver(headsetReceiver)
        super.onStop()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Resets the mixer to speed 1.0f and pitch 0 each time the view is created, because the
        // activity-scoped view model keeps the mixer across views.
        broadcasterViewModel.audioMixer.apply {
            setPlaybackSpeed(113, 1.0f)
            setPlaybackPitch(113, 0)
        }

        // Bound to this fragment's lifecycle, so every back press made while the fragment is
        // started goes to handleBackPressed.
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(this) {
                handleBackPressed()
            }

        val controller = LiveEventListController(requireActivity())
        binding?.commentList?.run {
            // stackFromEnd keeps the newest comments at the bottom in view. The cast requires the
            // list to use a LinearLayoutManager.
            setController(controller)
            (layoutManager as LinearLayoutManager).stackFromEnd = true
            // Returns false so the touch still reaches the list and scrolls it; its only other
            // effect is clearing restorable.
            setOnTouchListener { _, _ ->
                restorable = false
                false
            }
        }

        controller.setUserClickedListener { user ->
            showUserDialog(user as UserDetail)
        }

        // Three observers re-run the start check, so the check fires whichever of the message,
        // load state or playback status arrives last.
        liveViewModel.isLoadingMatch.observe(viewLifecycleOwner) {
            startLiveWhenReady()
        }

        liveViewModel.messageLiveData.observe(viewLifecycleOwner) {
            startLiveWhenReady()
        }

        liveViewModel.loadState.observe(viewLifecycleOwner) {
            // The controller needs both participants and load state, so each observer passes its
            // new value together with the other's current one.
            controller.setData(liveViewModel.participants.value, it)
            startLiveWhenReady()
        }

        liveViewModel.participants.observe(viewLifecycleOwner) { events ->
            controller.setData(events, liveViewModel.loadState.value)
        }

        // 最初に届いた値は読み飛ばす
        var isFirstPendingMovie = true
        liveViewModel.pendingMovie.observe(viewLifecycleOwner) { movieId ->
            if (isFirstPendingMovie) {
                isFirstPendingMovie = false
                return@observe
            }
            // A song that the match's owner starts singing (ViewModelHolder) loads on its guest's screen, to follow its playback.
            if (movieId is Song) {
                // Only a guest loads the owner's song, with false as the second argument. The
                // owner's own broadcast ignores the Song value.
                if (!liveViewModel.isOwnBroadcast()) broadcasterViewModel.loadSong(movieId.id, false)
                return@observe
            }
            // Any other non-null value is taken as an Int movie position, and null is skipped.
            movieId?.let { onMovieSelected(it as Int) }
        }

        // A new MatchStateHandler is built for each match value, including null.
        liveViewModel.matchDetail.observe(viewLifecycleOwner) { match ->
            MatchStateHandler(this).invoke(match)
        }

        liveViewModel.onError.observe(viewLifecycleOwner) {
            // Casts the value to Throwable; a null or empty message shows no toast.
            val message = (it as Throwable).message.orEmpty()
            if (message.isNotEmpty()) {
                requireContext().showToast(message)
            }
        }

        // Each source gets its own BroadcasterCallback or AudioParamUpdater, told apart by the
        // number passed with it.
        liveViewModel.onJoinRequest.observe(viewLifecycleOwner, BroadcasterCallback(this, 2))

        liveViewModel.onLeaveRequest.observe(viewLifecycleOwner, BroadcasterCallback(this, 3))

        liveViewModel.onVideoToggle.observe(viewLifecycleOwner, BroadcasterCallback(this, 5))

        liveViewModel.onShareClick.observe(viewLifecycleOwner, BroadcasterCallback(this, 4))

        liveViewModel.onBlockClick.observe(viewLifecycleOwner, BroadcasterCallback(this, 6))

        broadcasterViewModel.detailLoadState.observe(viewLifecycleOwner, BroadcasterCallback(this, 7))

        // A picked movie, downloaded and merged (PlaybackStartJob), goes to the live.
        broadcasterViewModel.resumeEvent.observe(viewLifecycleOwner, BroadcasterCallback(this, 16))

        broadcasterViewModel.lyricsLoadState.observe(viewLifecycleOwner, BroadcasterCallback(this, 8))

        // Any non-null started value closes the open dialog.
        broadcasterViewModel.isStarted.observe(viewLifecycleOwner) { started ->
            if (started != null) {
                dismissBroadcasterDialog()
            }
        }

        broadcasterViewModel.playbackStatus.observe(viewLifecycleOwner) {
            startLiveWhenReady()
        }

        broadcasterViewModel.positionSeconds.observe(viewLifecycleOwner) { seconds ->
            // The setters, not the views' public fields of the same name: they reveal, scroll and redraw.
            binding?.lyricsContainerView?.setPlaybackProgress(seconds)
            binding?.songGuideView?.setPlaybackProgress(seconds)
        }

        // lyricsChangedEvent and playEvent each also have a LiveEventObserver below, and
        // positionSeconds also has a BroadcasterCallback, so one value reaches two observers.
        broadcasterViewModel.lyricsChangedEvent.observe(viewLifecycleOwner) {
            binding?.invalidateAll()
        }

        broadcasterViewModel.playEvent.observe(viewLifecycleOwner) {
            // A new play rewinds the lyrics view to position 0.
            binding?.lyricsContainerView?.setPlaybackProgress(0)
        }

        // The song's lyrics events go out to the live's viewers, its playback events to the match's partner.
        broadcasterViewModel.lyricsChangedEvent.observe(viewLifecycleOwner, LiveEventObserver(this, 0))

        broadcasterViewModel.playEvent.observe(viewLifecycleOwner, LiveEventObserver(this, 1))

        broadcasterViewModel.pitchEvent.observe(viewLifecycleOwner, BroadcasterCallback(this, 13))

        broadcasterViewModel.tempoEvent.observe(viewLifecycleOwner, BroadcasterCallback(this, 14))

        broadcasterViewModel.stopEvent.observe(viewLifecycleOwner, BroadcasterCallback(this, 15))

        broadcasterViewModel.positionSeconds.observe(viewLifecycleOwner, BroadcasterCallback(this, 12))

        broadcasterViewModel.seekEvent.observe(viewLifecycleOwner, BroadcasterCallback(this, 17))

        broadcasterViewModel.startedEvent.observe(viewLifecycleOwner, BroadcasterCallback(this, 1))

        broadcasterViewModel.errorEvent.observe(viewLifecycleOwner, BroadcasterCallback(this, 21))

        audioSettingsViewModel.volume.observe(viewLifecycleOwner, BroadcasterCallback(this, 22))

        audioSettingsViewModel.playbackVolume.observe(viewLifecycleOwner, BroadcasterCallback(this, 25))

        broadcasterViewModel.isBgmFinished.observe(viewLifecycleOwner) { isFinished ->
            if (isFinished) {
                requireActivity().finish()
            }
        }

        audioSettingsViewModel.micVolume.observe(viewLifecycleOwner, BroadcasterCallback(this, 23))

        audioSettingsViewModel.bgmVolume.observe(viewLifecycleOwner, BroadcasterCallback(this, 26))

        audioSettingsViewModel.errorState.observe(viewLifecycleOwner, BroadcasterCallback(this, 27))

        audioSettingsViewModel.enabled.observe(viewLifecycleOwner, BroadcasterCallback(this, 28))

        audioSettingsViewModel.closeEvent.observe(viewLifecycleOwner) {
            // Closing the audio settings marks the screen live again, undoing the false that
            // onDestroyView and handleBackPressed set.
            liveViewModel.isLive.value = true
        }

        audioSettingsViewModel.mode.observe(viewLifecycleOwner, AudioParamUpdater(this, 0))

        audioSettingsViewModel.saveEvent.observe(viewLifecycleOwner, AudioParamUpdater(this, 1))

        audioSettingsViewModel.speed.observe(viewLifecycleOwner, AudioParamUpdater(this, 2))

        audioSettingsViewModel.selectedDevice.observe(viewLifecycleOwner, AudioParamUpdater(this, 3))

        audioSettingsViewModel.selectedItem.observe(viewLifecycleOwner, AudioParamUpdater(this, 4))

        liveViewModel.liveId.observe(viewLifecycleOwner, AudioParamUpdater(this, 5))

        // Effects load only on first creation. After a restore, the activity-scoped view model
        // still holds them.
        if (savedInstanceState == null) {
            visualEffectsViewModel.loadEffects()
        }
    }

    /**
     * A wired headset makes the BGM audible only when the stored errorState is true, while any
     * disconnect silences it. For example, unplugging sends DISCONNECTED, which leads to
     * setBgmAudible(false). Other route states are ignored.
     */
    private fun handleAudioRouteChange(route: AudioRouteState) {
        when (route) {
            AudioRouteState.WIRED_HEADPHONE_CONNECTED -> {
                if (audioSettingsViewModel.errorState.value == true) {
                    broadcasterViewModel.setBgmAudible(true)
                }
            }
            AudioRouteState.DISCONNECTED -> {
                broadcasterViewModel.setBgmAudible(false)
            }
            else -> {}
        }
    }

    fun showUserDialog(user: UserDetail) {
        // With no binding the comparison is null against VISIBLE, so song selection is disabled.
        val enableSongSelection = binding?.songSelectionButton?.visibility == View.VISIBLE
        val dialog = UserInfoDialogFragment()
        dialog.arguments =
            Bundle().apply {
                putParcelable("user_detail", user)
                putBoolean("ARG_KEY_BLOCK_BUTTON_VISIBLE", true)
                putBoolean("ARG_KEY_NAVIGATE_TO_PROFILE_BUTTON_VISIBLE", false)
                putBoolean("ARG_KEY_ENABLE_SONG_SELECTION", enableSongSelection)
            }
        showDialog(dialog)
    }

    // ライブ情報とユーザー情報が揃っていれば配信開始処理を起動する
    private fun startLiveWhenReady() {
        // Needs a message value and a SUCCESS load state; at that point userDetail must be set, or
        // the !! throws.
        val messageValue = liveViewModel.messageLiveData.value ?: return
        if (liveViewModel.loadState.value == LoadState.SUCCESS) {
            val user = liveViewModel.userDetail.value!!
            val broadcaster = broadcasterViewModel
            // The viewer is the owner when the live's user id equals the current user's id.
            val isOwner = user.id == liveViewModel.currentUserId
            val startLoadState = broadcaster.loadState
            // Launches only when the broadcaster's load state is neither LOADING nor SUCCESS. This
            // means the repeated calls from the observers start at most one update while one is
            // running or done. A null or other state, such as a failure, allows a new attempt.
            if (startLoadState.value != LoadState.LOADING && startLoadState.value != LoadState.SUCCESS) {
                broadcaster.viewModelScope.launchOnIO(
                    onError = {
                        broadcaster.showError(it)
                    },
                ) {
                    broadcaster.updateLive(isOwner, messageValue as Int)
                }
            }
        }
    }

    fun finishMatch() {
        // Does nothing without a match or without a liveId, and errors inside the coroutine are
        // dropped.
        liveViewModel.matchDetail.value?.let { match ->
            val matchId = match.id
            val broadcaster = broadcasterViewModel
            // Handed to FinishMatchJob so that finishing can close the broadcaster dialog.
            val onFinished = { dismissBroadcasterDialog() }
            val liveId = broadcaster.liveId
            if (liveId != null) {
                broadcaster.viewModelScope.launchOnIO(
                    onError = {},
                ) {
                    FinishMatchJob(broadcaster, liveId, matchId, onFinished)
                }
            }
        }
    }

    fun handleBackPressed() {
        // The screen is marked not live on every back press, before any branch runs.
        liveViewModel.isLive.value = false

        // Only the first matching state is handled per press. For example, if the screen is
        // playing and the audience is ready, the first press stops singing and a second press then
        // cancels the notice.
        if (broadcasterViewModel.isPlaying.value == true) {
            broadcasterViewModel.stopSinging()
        } else if (broadcasterViewModel.isAudienceReady.value == true) {
            broadcasterViewModel.noticeJob?.cancel()
            broadcasterViewModel.isAudienceReady.postValue(false)
        } else if (broadcasterViewModel.lyricsLoadState.value == LoadState.SUCCESS) {
            activity?.finish()
        } else if (broadcasterViewModel.lyricsLoadState.value == LoadState.LOADING) {
            // 読み込み中のバックプレスはここで受けてイベントを吸収
        } else {
            // The OK result comes back through onPositiveClick with the request code, which picks
            // finishMatch or the end of the live.
            if (liveViewModel.matchDetail.value != null) {
                val title = R.string.dialog_title_finish_match
                val message = R.string.dialog_message_finish_match
                showDialogFragment(
                    title = REQUEST_CODE_FINISH_MATCH,
                    icon = title,
                    message = message,
                    okText = R.string.action_finish,
                    cancelText = android.R.string.cancel,
                )
            } else {
                val message = R.string.dialog_message_finish_live
                showDialogFragment(
                    title = REQUEST_CODE_FINISH_LIVE,
                    message = message,
                    okText = R.string.action_finish,
                    cancelText = android.R.string.cancel,
                )
            }
        }
    }

    fun showDialog(dialogFragment: DialogFragment) {
        // Dismisses any current dialog first, so only one dialog exists under the shared tag.
        dismissBroadcasterDialog()
        dialogFragment.show(childFragmentManager, TAG_BROADCASTER_DIALOG)
    }

    /** The live's time is up, or the backend tells of its end: the live ends as it does from the finish dialog (once). */
    fun handleCloseEvent() = broadcasterViewModel.reloadLyrics()

    companion object {
        // The tag shared by showDialog and dismissBroadcasterDialog to find the one child dialog.
        private const val TAG_BROADCASTER_DIALOG = "broadcaster_dialog"

        // Lets callers outside this class apply an audio route through the private handler.
        fun applyHeadphoneState(fragment: BroadcasterFragment, route: AudioRouteState) = fragment.handleAudioRouteChange(route)

        // Rebinds every view; this does nothing while no view exists.
        fun updateViews(fragment: BroadcasterFragment) = fragment.binding?.invalidateAll()

        /** Read by the Java handlers of the screen's controls. */
        const val CLASS_INIT = 0

        // The request codes are passed through showDialogFragment and matched in onPositiveClick,
        // so the two must stay different.
        private const val REQUEST_CODE_FINISH_LIVE = 1

        private const val REQUEST_CODE_FINISH_MATCH = 2
    }
}
