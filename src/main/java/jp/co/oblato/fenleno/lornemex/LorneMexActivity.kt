/*
 * Plays an archive through a PlayerController connected to LorneMexPlayerService and keeps the
 * view model's position, duration and playback flags in step with that player. The archive id
 * comes from the "live_archive" intent extra on first creation, or from the extras the connected
 * controller's current item carries. Once archiveDetail, liveStatus (used as the movie URL) and a
 * connected controller are all present, q sets up the media item and r mirrors the player state
 * into the view model, keep-screen-on, control hiding and a 500 ms position poll. attachPlayer
 * adds a video view for archives that are not audio-only, and detachPlayer removes it and releases
 * the controller. Picture-in-picture uses isAvailable and getEnabled, and its broadcast action
 * toggles playback through z; every dialog goes through x under one tag.
 */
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

import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

import app.coroutine.context.AppUtils
import app.event2.EventEmitter
import app.lorneMex.databinding.LorneMexBinding
import app.lornemex.BaseHiltActivity
import app.lornemex.EventBusCollector
import app.lornemex.LorneMexCallback
import app.lornemex.LorneMexHolder
import app.lornemex.LorneMexPageChangeListener
import app.lornemex.LorneMexPagerAdapter
import app.lornemex.LorneMexScrubListener
import app.lornemex.MissingCommentsScrollListener
import app.lornemex.SetlistDividersUpdater
import app.lornemex.ShowToastFunction
import app.navigation.CoreNavigator
import app.ui.Switchable
import app.ui.setKeepScreenOn
import app.ui.supportsPictureInPicture
import app.util.AppHelper

import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.core.ui.common.PlayerTimeBar
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.LorneMexArgs
import jp.co.oblato.fenleno.data.entity.ProfileFragmentType
import jp.co.oblato.fenleno.data.entity.response.LiveMatchArchiveDetail
import jp.co.oblato.fenleno.data.entity.response.LorneMexDetail
import jp.co.oblato.fenleno.data.entity.response.Setlist
import jp.co.oblato.fenleno.data.entity.response.UserDetail
import jp.co.oblato.fenleno.data.entity.response.User
import app.rennezo.UserInfoDialogFragment

import kotlinx.coroutines.launch

import player.PlayerController
import player.PlayerControllerListener

/** Plays a live archive with its comments, setlist, matches and gifts in step with the position. */
class LorneMexActivity : BaseHiltActivity(), Switchable, PlayerControllerListener {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    lateinit var binding: LorneMexBinding
    val viewModel: LorneMexViewModel by viewModels()

    lateinit var coreNavigator: CoreNavigator

    lateinit var eventEmitter: EventEmitter

    /**
     * Bound to the main looper, so the posted runnables can touch views and set LiveData values
     * directly.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Posted only by r, which removes any pending copy first; detachPlayer also removes it, so at
     * most one hide is ever queued.
     */
    val hideRunnable = Runnable { controlsShow(false) }

    // While playing, the position is handed to the view model so comments, gifts, setlist and
    // match follow it.
    private val progressUpdater = object : Runnable {
        override fun run() {
            viewModel.seekTo(playerController.currentPosition())
            // Reposts itself every 500 ms until r or detachPlayer removes it. Because r always
            // removes it before posting again, repeated r calls never start a second loop.
            handler.postDelayed(this, 500L)
        }
    }

    // ピクチャーインピクチャーの再生/一時停止アクションを受け取る
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // z restarts from 0 when playback has ended; otherwise it flips play and pause.
            z()
        }
    }

    lateinit var commentAdapter: LiveCommentListController

    /**
     * Non-null only while the video view is in footerLayout; attachPlayer checks it so the view is
     * never added twice.
     */
    private var playerView: PlayerView? = null

    /**
     * Created on first use, with the application context rather than the activity.
     */
    val playerController by lazy { PlayerController(applicationContext) }

    fun player(): PlayerController = playerController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawableResource(android.R.color.black)

        // Set before onResume calls connect, so onConnected and the state callbacks reach this
        // activity.
        playerController.listener = this
        commentAdapter = LiveCommentListController(this, LorneMexHolder(this))
        binding = DataBindingUtil.setContentView(this, R.layout.activity_live_archive)
        binding.setViewModel(viewModel)
        binding.setActivity(this)
        binding.lifecycleOwner = this

        // An enabled dispatcher callback takes over the default back behaviour, so back presses go
        // only to LorneMexCallback.
        onBackPressedDispatcher.addCallback(this) { LorneMexCallback(this@LorneMexActivity, 4).invoke(null) }

        viewModel.navigateEvent.observe(this) { ShowToastFunction(this).invoke(it as Throwable) }
        viewModel.commentIndexEvent.observe(this) { LorneMexCallback(this, 1).invoke(it) }
        viewModel.giftEvent.observe(this) { LorneMexCallback(this, 2).invoke(it) }
        viewModel.playbackState.observe(this) { LorneMexCallback(this, 5).invoke(it) }
        viewModel.commentsLoadState.observe(this) { LorneMexCallback(this, 6).invoke(it) }
        viewModel.loadState.observe(this) { LorneMexCallback(this, 8).invoke(it) }
        viewModel.initialLoadState.observe(this) { LorneMexCallback(this, 9).invoke(it) }
        viewModel.setlists.observe(this) { SetlistDividersUpdater(this).invoke(it as List<Setlist>) }
        viewModel.liveStatus.observe(this) {
            // Null or empty values are ignored. Once a URL arrives, q loads it if the controller
            // is already connected; otherwise onConnected loads it later.
            if ((it as String?).isNullOrEmpty()) {
                return@observe
            }
            q(true)
            r(playerController)
        }
        // Runs in lifecycleScope, so the collection is cancelled when the activity is destroyed.
        lifecycleScope.launch { EventBusCollector(this@LorneMexActivity).run() }

        binding.tabPager.adapter = LorneMexPagerAdapter(this, 0)
        binding.contentPager.adapter = LorneMexPagerAdapter(this, 1)
        // The content pager starts on its second page, the controls.
        binding.contentPager.currentItem = 1

        val commentList = binding.recyclerView
        commentList.setController(commentAdapter)
        commentList.addOnScrollListener(MissingCommentsScrollListener(this))
        // 親のページャーにスクロールを奪われないようにする
        commentList.setOnTouchListener { view, _ ->
            view.parent.requestDisallowInterceptTouchEvent(true)
            false
        }

        // findViewById returns null if the controls layout has no exo_progress, and then no scrub
        // listener is added.
        binding.playerControls.findViewById<PlayerTimeBar>(R.id.exo_progress)?.addListener(LorneMexScrubListener(this))

        // The receiver is registered only under this condition, and onDestroy unregisters it under
        // the same condition, so registration and removal stay paired.
        if (supportsPictureInPicture()) {
            binding.tabPager.addOnPageChangeListener(LorneMexPageChangeListener(this))
            val filter = IntentFilter("jp.co.oblato.fenleno.ACTION_PLAY")
            ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_EXPORTED)
        }
        // Only on first creation. After recreation the view model from viewModels() still holds
        // archiveId, and the fragment manager restores the profile fragment, so neither is
        // repeated.
        if (savedInstanceState == null) {
            intent.getParcelableExtra<LorneMexArgs>("live_archive")?.let {
                viewModel.archiveId = it.id
                viewModel.loadLatestComments()
                viewModel.loadComments()
                val profileFragment = AppHelper.newProfileFragment(ProfileFragmentType.MOVIE, it.ownerId, 0)
                supportFragmentManager.commit {
                    replace(R.id.profile_fragment_container, profileFragment)
                }
            }
        }
    }

    override fun onDestroy() {
        if (supportsPictureInPicture()) {
            unregisterReceiver(receiver)
        }
        detachPlayer()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // When already connected, the video view and UI are restored at once. connect is then
        // called in every case, and onConnected repeats q, attachPlayer and r once the connection
        // completes.
        if (playerController.isConnected()) {
            attachPlayer(playerController)
            r(playerController)
        }
        playerController.connect(ComponentName(this, LorneMexPlayerService::class.java))
    }

    override fun onPause() {
        setKeepScreenOn(false)
        // The player stays attached in picture-in-picture so the small window keeps its video.
        // When finishing, onDestroy does the detach instead.
        if (!isFinishing && !(supportsPictureInPicture() && isInPictureInPictureMode)) {
            detachPlayer()
        }
        super.onPause()
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        AppUtils.updatePipParamsLegacy(this, this)
        // Only below Android 12 (API 31) does leaving the app enter picture-in-picture here, and
        // only when isAvailable allows it.
        if (isAvailable() && supportsPictureInPicture() && android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.S) {
            enterPictureInPictureMode(AppUtils.buildPipParams(this, this))
        }
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // The controls are hidden in the small window.
        if (isInPictureInPictureMode) {
            controlsShow(false)
        }
    }

    override fun onConnected(controller: MediaController) {
        // Without an id from the intent, the id is read from the "live_archive_id" extra that q
        // writes into the media metadata. A missing id, or one of 0 or less, loads nothing.
        if (viewModel.archiveId == null) {
            controller.currentMediaItem?.mediaMetadata?.extras?.getInt("live_archive_id")?.let {
                if (it > 0) {
                    viewModel.archiveId = it
                    viewModel.loadLatestComments()
                    viewModel.loadComments()
                }
            }
        }
        // q may already have run from the liveStatus observer. Whichever of the two comes last
        // with all inputs present sets up the media.
        q(true)
        attachPlayer(playerController)
        r(playerController)
    }

    /** Picture-in-picture is offered on the player page while playing a loaded archive. */
    override fun isAvailable(): Boolean {
        // All four conditions must hold: player tab shown, playing, comments loaded, and the
        // lifecycle at least STARTED.
        return binding.tabPager.currentItem == 0 && playerController.isPlaying() &&
            viewModel.commentsLoadState.value == LoadState.SUCCESS &&
            lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
    }

    /** The picture-in-picture action: pause while playing, play otherwise. */
    override fun getEnabled(): Boolean = playerController.isPlaying()

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean) {
        r(playerController)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        r(playerController)
        // Passes whether playback has ended; r has already refreshed the flags.
        LorneMexCallback(this, 0).invoke(playbackState == Player.STATE_ENDED)
    }

     fun q(isLoadVideo: Boolean) {
         // Returns early until the detail, the URL and the connection are all present. Its callers
         // retry as each of these arrives.
         val lorneMex = viewModel.archiveDetail.value as LorneMexDetail? ?: return
         val movieUrl = viewModel.liveStatus.value as String? ?: return
         if (!playerController.isConnected()) return

         val newPosition = if (viewModel.shouldRestorePosition) {
             viewModel.restorePosition
         } else {
             null
         }
         // The restore position is used at most once. Later calls build the item from 0 and start
         // playing.
         viewModel.shouldRestorePosition = false

         playerController.mediaController?.let { player ->
             val media = player.currentMediaItem
             // Compares the URI stored in the request metadata with the current URL. When they
             // match, only prepare is called and the player keeps its position, for example after
             // a reconnect.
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
                     .setUri(movieUrl)
                     .setMediaMetadata(metadata)
                     .setRequestMetadata(requestMetadata)
                     .build()
                 // With a restored position of 90000 ms, the item starts at 90 s and stays paused,
                 // since playWhenReady is false. Without one, it starts at 0 and plays.
                 player.setMediaItem(mediaItem, newPosition ?: 0L)
                 player.playWhenReady = (newPosition == null)
                 player.prepare()
             }
         }

        val duration = playerController.duration()
        // Right after setMediaItem the duration is usually not known yet and is then 0 or less, so
        // it is skipped. r updates the duration again while playing.
        if (isLoadVideo && duration > 0) {
            viewModel.updateDuration(duration)
        }
    }

    /**
     * 再生状態のUI系反映を行うメソッド
     */
     fun r(f: PlayerController) {
        val isPlaying = f.isPlaying()
        // With no controller this gives 0, which matches none of Player's STATE_ constants (1 to
        // 4). The when below then does nothing, and isBuffering and isEnded become false.
        val playbackState = f.mediaController?.playbackState ?: 0
        viewModel.isPlaying.value = isPlaying
        viewModel.isBuffering.value = playbackState == Player.STATE_BUFFERING
        if (playbackState == Player.STATE_READY) {
            // Set only on the first READY, so observers of isReady are not notified again.
            if (viewModel.isReady.value != true) {
                viewModel.isReady.value = true
            }
        }
        viewModel.isEnded.value = playbackState == Player.STATE_ENDED
        when (playbackState) {
            Player.STATE_IDLE -> setKeepScreenOn(false)
            Player.STATE_BUFFERING,
            Player.STATE_READY -> setKeepScreenOn(isPlaying)
            Player.STATE_ENDED -> setKeepScreenOn(false)
        }

        // Only while resumed: any pending hide is dropped, and when playing the controls are
        // hidden on the next main-loop pass.
        if (playbackState == Player.STATE_READY && lifecycle.currentState == Lifecycle.State.RESUMED) {
            handler.removeCallbacks(hideRunnable)
            if (isPlaying) {
                handler.postDelayed(hideRunnable, 0L)
            }
        }

        // While playing, the position is handed on (progressUpdater) so comments, gifts, set list
        // and match follow it.
        handler.removeCallbacks(progressUpdater)
        if (isPlaying) {
            viewModel.updateDuration(playerController.duration())
            handler.post(progressUpdater)
        }

        AppUtils.setPipParams(this, this)

        // Covers the case where archiveDetail arrived after onConnected. attachPlayer does nothing
        // further while playerView is set.
        if (playbackState == Player.STATE_READY && isPlaying && playerController.isConnected()) {
            attachPlayer(playerController)
        }
    }

    /** Shows or hides the player controls. */
    fun controlsShow(show: Boolean) {
        if (show) binding.playerControls.show() else binding.playerControls.hide()
    }

    /**
     * プレイヤー生成、描画系
     */
    fun attachPlayer(player: PlayerController) {
        val lorneMex = viewModel.archiveDetail.value as LorneMexDetail?
        if (lorneMex != null && !lorneMex.isAudioOnly && playerView == null && player.isConnected()) {
            val view = layoutInflater.inflate(R.layout.player_texture_view, binding.footerLayout, false) as PlayerView
            // Each change of video aspect ratio refreshes the picture-in-picture parameters.
            view.setAspectRatioListener { _, _, _ -> AppUtils.setPipParams(this, this) }
            view.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            view.player = player.mediaController
            // Inserted at index 0 with zero width and weight 1, so it fills the space left in
            // footerLayout.
            binding.footerLayout.addView(view, 0, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f))
            playerView = view
        }
        binding.playerControls.player = player.mediaController
    }

    private fun detachPlayer() {
        // Both runnables are cancelled first, so no poll or hide runs against the controller after
        // release.
        handler.removeCallbacks(progressUpdater)
        handler.removeCallbacks(hideRunnable)
        playerView?.let {
            it.player = null
            binding.footerLayout.removeView(it)
        }
        playerView = null
        binding.playerControls.player = null
        // Receives isFinishing, so release can tell leaving for good from a pause.
        playerController.release(isFinishing)
    }

    /** A tap on the player shows the controls, or hides them when they are shown. */
    fun onPlayerAreaClick() {
        // Toggles on every tap, based on whether the controls are visible right now.
        controlsShow(!binding.playerControls.isVisible)
    }

    /** The user icon (the match user's, else the set list singer's) opens a profile dialog: see v(). */
    fun onUserIconClick() = v()

    fun showDialog(fragment: DialogFragment) = x(fragment)

    /**
     * 汎用機能系
     */
    fun v() {
        // The current match's user takes precedence. The set list singer is used only when there
        // is no match user.
        val matchUser = (viewModel.currentMatch.value as LiveMatchArchiveDetail?)?.user
        if (matchUser != null) {
            y(matchUser)
            return
        }
        // Otherwise the icon shows the singer of the set list at the position.
        val user = viewModel.currentSetlistTitle.value as User? ?: return
        // The block button is shown only when the archive owner is the current user; a missing
        // detail or owner counts as false.
        val isBlockButtonVisible = (viewModel.archiveDetail.value as LorneMexDetail?)?.owner?.isMe ?: false
        x(AppHelper.newUserInfoDialogFragment(user, isBlockButtonVisible))
    }

    fun x(fragment: DialogFragment) {
        (supportFragmentManager.findFragmentByTag("live_archive_dialog") as? DialogFragment)?.dismissAllowingStateLoss()
        fragment.show(supportFragmentManager, "live_archive_dialog")
    }

     fun y(user: UserDetail) {
         val isBlockButtonVisible = (viewModel.archiveDetail.value as LorneMexDetail?)?.owner?.isMe ?: false
         val fragment = UserInfoDialogFragment()
         // Opens the dialog with the navigate-to-profile button on and song selection off; the
         // block button follows the owner check above.
         fragment.arguments = Bundle().apply {
             putParcelable("user_detail", user)
             putBoolean("ARG_KEY_BLOCK_BUTTON_VISIBLE", isBlockButtonVisible)
             putBoolean("ARG_KEY_NAVIGATE_TO_PROFILE_BUTTON_VISIBLE", true)
             putBoolean("ARG_KEY_ENABLE_SONG_SELECTION", false)
         }
         x(fragment)
     }

     fun z() {
        // After the end, play restarts from 0 rather than resuming at the end. Otherwise
        // playWhenReady becomes the opposite of the current playing state.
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
