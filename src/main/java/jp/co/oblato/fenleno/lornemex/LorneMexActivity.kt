package jp.co.oblato.fenleno.lornemex

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.LinearLayout
import android.widget.Toast

import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

import archiveui.ArchivePageChangeListener
import archiveui.CommentScrollListener
import app.lornemex.LorneMexPagerAdapter
import archiveui.LiveCommentEventHandler
import archiveui.TimeBarScrubListener

import dagger.hilt.android.AndroidEntryPoint

import databinding.ActivityLiveArchiveBinding

import app.event2.EventEmitter

import javax.inject.Inject

import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.core.ui.common.PlayerTimeBar
import jp.co.oblato.fenleno.data.entity.LorneMexArgs
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.ProfileFragmentType
import jp.co.oblato.fenleno.data.entity.response.UserDetail

import kotlinx.coroutines.launch

import navigation.toProfile

import app.navigation.CoreNavigator

import pip.enterPictureInPicture
import pip.updatePictureInPictureParams

import player.PlayerController
import player.PlayerControllerListener

import screen.PictureInPictureHost
import screen.isPictureInPictureSupported
import screen.restoreWindow
import screen.setKeepScreenOn
import screen.setUpWindow

import userprofile.UserProfileDialogFragment

@AndroidEntryPoint
class LorneMexActivity : AppCompatActivity(), PictureInPictureHost, PlayerControllerListener {

    private lateinit var binding: ActivityLiveArchiveBinding
    private val viewModel: LorneMexViewModel by viewModels()

    @Inject
    lateinit var coreNavigator: CoreNavigator

    @Inject
    lateinit var eventEmitter: EventEmitter

    private val handler = Handler(Looper.getMainLooper())
    private val deferredAction = Runnable {
        binding.controllerView.hide()
    }

    // ピクチャーインピクチャーの再生/一時停止アクションを受け取る
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            z()
        }
    }

    private val listController = LiveCommentListController(this, LiveCommentEventHandler(this))

    private var playerView: PlayerView? = null

    @Inject
    lateinit var playerController: PlayerController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpWindow(this)

        window.setBackgroundDrawableResource(android.R.color.black)

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.messages.collect { message ->
                    Toast.makeText(this@LorneMexActivity, message, Toast.LENGTH_SHORT).show()
                }
            }
        }
        playerController.listener = this
        binding = DataBindingUtil.setContentView(this, R.layout.activity_live_archive)
        binding.data = viewModel
        binding.lifecycleOwner = this
        binding.activity = this

        onBackPressedDispatcher.addCallback(this) { finish() }

        // Only horizontal insets are applied as padding, so the content stays full height.
        binding.topContainer.setOnApplyWindowInsetsListener { view, insets ->
            view.setPadding(insets.systemWindowInsetLeft, 0, insets.systemWindowInsetRight, 0)
            insets
        }
        binding.root.requestApplyInsets()

        viewModel.comments.observe(this) {
            listController.requestModelBuild()
        }
        viewModel.isCommentListVisible.observe(this) {
            binding.commentList.isVisible = it == true
        }
        viewModel.loadState.observe(this) {
            updatePictureInPictureParams(this, this)
        }
        viewModel.movieUrl.observe(this) {
            // An empty or null URL is ignored, so no media item is built before a real URL exists.
            if (it.isNullOrEmpty()) {
                return@observe
            }
            q(true)
            r(playerController)
        }
        viewModel.seekPosition.observe(this) {
            playerController.mediaController?.seekTo(it)
        }
        viewModel.playbackSpeed.observe(this) {
            playerController.mediaController?.setPlaybackSpeed(it)
        }
        viewModel.isEnded.observe(this) {
            updatePictureInPictureParams(this, this)
        }
        viewModel.showUserDialogEvent.observe(this) {
            v()
        }
        viewModel.togglePlaybackEvent.observe(this) {
            z()
        }
        viewModel.showDialogEvent.observe(this) {
            x(it)
        }
        viewModel.closeEvent.observe(this) {
            finish()
        }

        binding.viewPager.adapter = LorneMexPagerAdapter(this, 0)
        binding.subPager.adapter = LorneMexPagerAdapter(this, 1)
        // The sub pager starts on its second page, index 1.
        binding.subPager.currentItem = 1

        val commentList = binding.commentList
        commentList.setController(listController)
        commentList.addOnScrollListener(CommentScrollListener(this))
        // 親のページャーにスクロールを奪われないようにする
        commentList.setOnTouchListener { view, _ ->
            view.parent.requestDisallowInterceptTouchEvent(true)
            false
        }

        val timeBar = binding.controllerView.findViewById<PlayerTimeBar>(androidx.media3.ui.R.id.exo_progress)
        timeBar.addListener(TimeBarScrubListener(this))

        if (isPictureInPictureSupported(this)) {
            binding.viewPager.addOnPageChangeListener(ArchivePageChangeListener(this))
            val filter = IntentFilter("jp.co.oblato.fenleno.ACTION_PLAY")
            ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_EXPORTED)
        }
        if (savedInstanceState == null) {
            // Only on first creation: after recreation the ViewModel and fragment manager already
            // hold this state, so nothing is reloaded or added twice.
            intent.getParcelableExtra<LorneMexArgs>("live_archive")?.let {
                viewModel.lorneMexId = it.id
                viewModel.placeholderUrl.value = it.placeholderUrl
                viewModel.loadLorneMex()
                viewModel.loadComments()
                val ownerId = it.ownerId
                val profileFragment = coreNavigator.toProfile(ProfileFragmentType.MOVIE, ownerId)
                supportFragmentManager.commit {
                    replace(R.id.profile_fragment_container, profileFragment)
                }
            }
        }
    }

    override fun onDestroy() {
        if (isPictureInPictureSupported(this)) {
            unregisterReceiver(receiver)
        }
        w()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        u()
        binding.playbackProgressView.startUpdates()
        // An existing connection gets its UI refreshed at once; connect is still called every
        // time.
        if (playerController.isConnected()) {
            r(playerController)
        }
        playerController.connect(ComponentName(this@LorneMexActivity, LorneMexPlayerService::class.java))
    }

    override fun onPause() {
        restoreWindow(this)

        val isFinishing = isFinishing
        // In picture-in-picture the player stays attached so the small window keeps playing. When
        // finishing, onDestroy releases it instead.
        if (!isFinishing && !(isPictureInPictureSupported(this) && isInPictureInPictureMode)) {
            w()
        }
        // Stored before super.onPause so the ViewModel sees whether the pause ends the activity.
        viewModel.isActivityFinishing.value = isFinishing
        super.onPause()
    }

    override fun onUserLeaveHint() {
        enterPictureInPicture(this, this)
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        viewModel.isInPictureInPictureMode.value = isInPictureInPictureMode
    }

    override fun onConnected(controller: MediaController) {
        // A null id counts as -1, so the lookup runs only when no id was set from the intent.
        if ((viewModel.lorneMexId ?: -1) < 0) {
            // Without launch args the id comes from the extras that q() stores on the media item.
            // Bundle.getInt yields 0 for a missing key, which the check below rejects.
            controller.currentMediaItem?.mediaMetadata?.extras?.getInt("live_archive_id")?.let {
                if (it > 0) {
                    viewModel.lorneMexId = it
                    viewModel.loadLorneMex()
                    viewModel.loadComments()
                }
            }
        }
        q(true)
        r(playerController)
    }

    override fun isPlaying(): Boolean {
        return playerController.isPlaying()
    }

    override fun canEnterPictureInPicture(): Boolean {
        // Picture-in-picture is allowed only on the first page, while playing, before the end, and
        // after a successful load.
        return binding.viewPager.currentItem == 0 && isPlaying() && viewModel.isEnded.value != true && viewModel.loadState.value == LoadState.SUCCESS
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean) {
        r(playerController)
    }
    override fun onPlaybackStateChanged(playbackState: Int) {
        r(playerController)
    }
    override fun onAudioSessionIdChanged(audioSessionId: Int) {
        // no-op
    }

     fun q(isLoadVideo: Boolean) {
         val lorneMex = viewModel.lorneMexDetail.value ?: return
         val movieUrl = viewModel.movieUrl.value ?: return
         if (!playerController.isConnected()) return

         // The restore position is consumed once: the flag is cleared right after, so later calls
         // start from the item's own state.
         val newPosition = if (viewModel.shouldRestorePosition) {
             viewModel.restorePosition
         } else {
             null
         }
         viewModel.shouldRestorePosition = false

         playerController.mediaController?.let { player ->
             val media = player.currentMediaItem
             // An item whose request URI already equals movieUrl is only prepared again, so
             // reconnecting keeps its current position and play state instead of restarting it.
             val isAlreadySet = media?.requestMetadata?.mediaUri?.toString() == movieUrl
             if (isAlreadySet) {
                 player.prepare()
             } else {
                 // lockScreenTitle, lockScreenSubTitle設定
                 val metadata = MediaMetadata.Builder()
                     .setTitle(lorneMex.title)
                     .setArtist(lorneMex.owner.username)
                     .setArtworkUri(Uri.parse(lorneMex.owner.smallPhotoUrl))
                     .setExtras(bundleOf(
                         "live_archive_id" to lorneMex.id
                     ))
                     .build()
                 val requestMetadata = MediaItem.RequestMetadata.Builder()
                     .setMediaUri(Uri.parse(movieUrl))
                     .build()
                 val mediaItem = MediaItem.Builder()
                     .setMediaMetadata(metadata)
                     .setRequestMetadata(requestMetadata)
                     .build()
                 // When restoring, for example restorePosition = 90000, the item opens at 90 s but
                 // paused. With nothing to restore it starts at 0 and plays automatically.
                 player.setMediaItem(mediaItem, newPosition ?: 0L)
                 player.playWhenReady = (newPosition == null)
                 player.prepare()
             }
         }

        // Duration is passed on only when positive, since the player may not know it yet right
        // after prepare().
        val duration = playerController.duration()
        if (isLoadVideo && duration > 0) {
            viewModel.updateDuration(duration)
        }
    }

    /**
     * 再生状態のUI系反映を行うメソッド
     */
     fun r(f: PlayerController) {
        val isPlaying = f.isPlaying()
        // Player states start at 1, so 0 (no controller) matches no branch below and leaves the
        // keep-screen-on flag untouched.
        val playbackState = f.mediaController?.playbackState ?: 0
        viewModel.isPlaying.value = isPlaying
        viewModel.isBuffering.value = playbackState == Player.STATE_BUFFERING
        if (playbackState == Player.STATE_READY) {
            if (viewModel.isReady.value != true) {
                viewModel.isReady.value = true
            }
        }
        viewModel.isEnded.value = playbackState == Player.STATE_ENDED
        when (playbackState) {
            Player.STATE_IDLE -> setKeepScreenOn(this, false)
            Player.STATE_BUFFERING,
            Player.STATE_READY -> setKeepScreenOn(this, isPlaying)
            Player.STATE_ENDED -> setKeepScreenOn(this, false)
        }

        // Any pending hide is cancelled first, so at most one is queued. The controls are hidden
        // only while playing in the resumed state.
        if (playbackState == Player.STATE_READY && lifecycle.currentState == Lifecycle.State.RESUMED) {
            handler.removeCallbacks(deferredAction)
            if (isPlaying) {
                handler.postDelayed(deferredAction, 0L)
            }
        }

        if (isPlaying) {
            viewModel.updateDuration(playerController.duration())
            binding.playbackProgressView.startUpdates()
        } else {
            binding.playbackProgressView.stopUpdates()
        }

        updatePictureInPictureParams(this, this)

        // Creates the video view once playback is actually ready, covering the case where the
        // detail arrived after onResume.
        if (playbackState == Player.STATE_READY && isPlaying && playerController.isConnected()) {
            u()
        }
    }

    /**
     * プレイヤー生成、描画系
     */
    fun u() {
        val lorneMex = viewModel.lorneMexDetail.value ?: return
        // Audio-only archives get no video view. The null check keeps a single view in the
        // container across repeated calls.
        if (!lorneMex.isAudioOnly && playerView == null && playerController.isConnected()) {
            val inflater = layoutInflater

            // x86 環境では TextureView のプレイヤーを使う
            val view = if (System.getProperty("os.arch")?.contains("x86") == true) {
                inflater.inflate(R.layout.player_texture_view, binding.playerContainer, false) as PlayerView
            } else {
                inflater.inflate(R.layout.player_surface_view, binding.playerContainer, false) as PlayerView
            }
            view.setAspectRatioListener { _, _, _ ->
                updatePictureInPictureParams(this, this)
            }
            view.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            view.player = playerController.mediaController
            // Index 0 places the video under the other children. Width 0 with weight 1 lets it
            // fill the remaining width.
            binding.playerContainer.addView(view, 0, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f))
            playerView = view
        }
        // The controls are attached even for audio-only archives.
        binding.controllerView.player = playerController.mediaController
    }

    /**
     * 汎用機能系
     */
    fun v() {
        // A match user takes priority over the archive user and uses the dialog built in y().
        val matchUser = viewModel.liveMatchArchiveDetail.value?.user
        if (matchUser != null) {
            y(matchUser)
            return
        }
        val user = viewModel.user.value ?: return
        // The block button flag is true only when the archive owner is the current user; a missing
        // detail gives false.
        val isBlockButtonVisible = viewModel.lorneMexDetail.value?.owner?.isMe ?: false
        x(UserProfileDialogFragment.newInstance(user, isBlockButtonVisible))
    }

    fun w() {
        binding.playbackProgressView.stopUpdates()
        if (playerView != null) {
            playerView?.player = null
            binding.playerContainer.removeView(playerView)
            playerView = null
        }
        binding.controllerView.player = null
        playerView?.player = null
        handler.removeCallbacks(deferredAction)

        // isFinishing tells the controller whether the activity is going away for good.
        playerController.release(isFinishing)
    }

    /**
     * All dialogs share one tag, so opening one closes the previous. Dismissing with state loss
     * allowed avoids an exception after state is saved.
     */
    fun x(fragment: DialogFragment) {
        (supportFragmentManager.findFragmentByTag("live_archive_dialog") as? DialogFragment)?.dismissAllowingStateLoss()
        fragment.show(supportFragmentManager, "live_archive_dialog")
    }

     fun y(user: UserDetail) {
         val isBlockButtonVisible = viewModel.lorneMexDetail.value?.owner?.isMe ?: false
         val fragment = UserProfileDialogFragment()
         fragment.arguments = Bundle().apply {
             putParcelable("user_detail", user)
             putBoolean("ARG_KEY_BLOCK_BUTTON_VISIBLE", isBlockButtonVisible)
             putBoolean("ARG_KEY_NAVIGATE_TO_PROFILE_BUTTON_VISIBLE", true)
             putBoolean("ARG_KEY_ENABLE_SONG_SELECTION", false)
         }
         x(fragment)
     }

     /**
      * After the end, the toggle restarts from 0 and plays. Otherwise it flips the current playing
      * state.
      */
     fun z() {
        if (viewModel.isEnded.value == true) {
            playerController.mediaController?.run {
                seekTo(0L)
            }
            playerController.setPlayWhenReady(true)
        } else {
            playerController.setPlayWhenReady(!playerController.isPlaying())
        }
    }
}
