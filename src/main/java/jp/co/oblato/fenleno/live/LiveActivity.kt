package jp.co.oblato.fenleno.live

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import android.support.v4.media.ServiceConnectionImpl
import app.agora.ArtistItemListener
import app.binding4.LiveScreenBinding
import app.dialog.followmessage.AudioOnlyViewHolder
import app.event.CachedSong
import app.event2.EventEmitter
import app.live.broadcaster.CameraPreviewView
import app.navigation.CoreNavigator
import app.ui.AudioFocusListener
import app.ui.showToastRes
import com.google.android.material.snackbar.Snackbar
import dalnobex.BgmSongAdapter
import dalnobex.InjectableActivity
import dalnobex.LiveActivityCallback
import dalnobex.LiveRole
import dalnobex.LiveSession
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import dalnobex.VideoSurfaceHolder
import dalnobex.collectEventBus
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.BGMSongUiModel
import jp.co.oblato.fenleno.data.entity.ResumeLiveParams
import jp.co.oblato.fenleno.live.broadcaster.BroadcasterViewModel
import jp.co.oblato.fenleno.live.event.LiveEventContent
import jp.co.oblato.fenleno.live.service.AgoraService
import jp.co.oblato.fenleno.sing.dialog.VisualEffectsViewModel
import kotlinx.coroutines.launch
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.live.broadcaster.BroadcasterExceptionHandler
import app.live.broadcaster.CollectSongLyricsJob
import app.preferences.SetBgmSongId
import dalnobex.BgmSongsLoader
import dalnobex.LiveExceptionHandler
import dalnobex.LiveSongHandler
import app.ui.Switchable
import android.view.View
import app.dispatch.TaskRunner
import app.ui.binding2.ViewExtensions
import dalnobex.BroadcasterListener
import io.agora.rtc.mediaio.CameraVideoSource
import io.agora.rtc2.video.VideoCanvas
import jp.co.oblato.fenleno.core.ui.common.AudioOnlyView
import jp.co.oblato.fenleno.live.event.GiftEvent
import java.util.concurrent.Callable

/**
 * The live screen, for the broadcaster and for viewers alike (EXTRA_USER_ROLE). It binds the
 * AgoraService that holds the RTC channel, hosts the live fragments in its nav host and shows
 * the remote and local video views that the player reports.
 */
class LiveActivity : InjectableActivity(), ArtistItemListener, Switchable {
    lateinit var coreNavigator: CoreNavigator
    lateinit var eventBus: EventEmitter

    val liveViewModel: LiveViewModel by viewModels()
    val broadcasterViewModel: BroadcasterViewModel by viewModels()
    val effectViewModel: VisualEffectsViewModel by viewModels()

    lateinit var binding: LiveScreenBinding
    var cameraPreview: CameraPreviewView? = null
    var bgmSongs: List<CachedSong>? = null
    var bgmAdapter: BgmSongAdapter? = null
    @JvmField var errorSnackbar: Snackbar? = null
    var snackbarQueue: Snackbar? = null
    @JvmField var localAudioViewHolder: AudioOnlyViewHolder? = null
    @JvmField val surfaceHolders = ArrayList<VideoSurfaceHolder>()
    val eventLog = ArrayList<LiveEventContent>()

    private val serviceConnection = ServiceConnectionImpl(this, 2)
    private var serviceBound = false
    private val audioFocusListener = AudioFocusListener(this, 0)
    /** Set once the live's end has left the channel and released its views (kind 5): nothing lays them out again. */
    private var released = false

    val viewModel: LiveViewModel get() = liveViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val role = intent.getSerializableExtra(EXTRA_USER_ROLE) as? LiveRole ?: LiveRole.AUDIENCE
        liveViewModel.userRole = role
        if (intent.hasExtra("EXTRA_LIVE_ID")) liveViewModel.liveId.value = intent.getIntExtra("EXTRA_LIVE_ID", 0)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_live)
        binding.lifecycleOwner = this
        binding.setLiveViewModel(liveViewModel)
        // A live just started on the start-live screen arrives as its session.
        val session = intent.getParcelableExtra<LiveSession>("EXTRA_LIVE_SESSION")
        if (session != null) {
            liveViewModel.liveId.value = session.id
            liveViewModel.subscribeToTopic(session.topic)
            liveViewModel.liveCredentials.value = session.credentials
            liveViewModel.title.value = session.title
            liveViewModel.userDetail.value = session.owner
            liveViewModel.shareUrl = session.shareUrl
            liveViewModel.liveTitle = session.shareUrl
            liveViewModel.liveMatchType.value = session.allowLiveMatchType
        }
        // A paused broadcast resumed from the search tab arrives as the live and fresh credentials.
        val resume = intent.getParcelableExtra<ResumeLiveParams>("EXTRA_RESUME_LIVE_PARAMS")
        if (resume != null) {
            liveViewModel.liveId.value = resume.live.id
            liveViewModel.subscribeToTopic(resume.live.subscription.topic)
            liveViewModel.liveCredentials.value = resume.credentials
            liveViewModel.title.value = resume.live.title
            liveViewModel.userDetail.value = resume.live.owner
            liveViewModel.shareUrl = resume.live.shareUrl
        }
        if (role == LiveRole.BROADCASTER) {
            binding.setBroadcaster(broadcasterViewModel)
            // The settings panel's background music: the BGM songs, the one picked last selected and
            // downloaded; the panel's switch plays or pauses it.
            bgmAdapter = BgmSongAdapter(ArrayList(), LiveSongHandler(this))
            binding.layoutLiveSetting?.list?.apply { layoutManager = LinearLayoutManager(context); adapter = bgmAdapter }
            liveViewModel.statusEvents.observe(this) { LiveActivityCallback(this, 4).invoke(it) }
            broadcasterViewModel.prepared.observe(this) { LiveActivityCallback(this, 13).invoke(it) }
            liveViewModel.isPaused.observe(this) { LiveActivityCallback(this, 14).invoke(it) }
            liveViewModel.viewModelScope.launch(LiveExceptionHandler(liveViewModel, 0)) { BgmSongsLoader(liveViewModel)(this) }
            // The camera's preview: a picked movie beside it, the flip icon, the beauty and filter effects; the music's pause.
            liveViewModel.movieState.observe(this) { LiveActivityCallback(this, 0).invoke(it) }
            binding.layoutLiveSetting?.root?.findViewById<View>(R.id.img_flip_camera)?.setOnClickListener { LiveActivityCallback(this, 3).invoke(Unit) }
            effectViewModel.selectedBeautyEffect.observe(this) { LiveActivityCallback(this, 9).invoke(it) }
            effectViewModel.selectedFilterEffect.observe(this) { LiveActivityCallback(this, 10).invoke(it) }
            effectViewModel.prepareState.observe(this) { LiveActivityCallback(this, 11).invoke(it) }
            effectViewModel.loadState.observe(this) { LiveActivityCallback(this, 12).invoke(it) }
            broadcasterViewModel.isPaused.observe(this) { LiveActivityCallback(this, 15).invoke(it) }
        }
        // The nav host shows the viewer's screen, or the broadcaster's for a live just started.
        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController
        val graph = navController.navInflater.inflate(R.navigation.nav_live)
        if (role == LiveRole.BROADCASTER) graph.setStartDestination(R.id.broadcasterFragment)
        navController.setGraph(graph, bundleOf("ARG_KEY_AUDIO_ONLY" to (session?.isAudioOnly ?: resume?.live?.isAudioOnly ?: false)))
        // The live's ended screen is its end: the channel, the camera and the views are released.
        navController.addOnDestinationChangedListener { _, destination, _ -> if (destination.id == R.id.endedLiveFragment) endLive() }
        lifecycleScope.launch { collectEventBus(this@LiveActivity) }
        liveViewModel.liveStatus.observe(this) { LiveActivityCallback(this, 1).invoke(it) }
        liveViewModel.liveCredentials.observe(this) { LiveActivityCallback(this, 17).invoke(it) }
        liveViewModel.isLive.observe(this) { LiveActivityCallback(this, 6).invoke(it) }
        liveViewModel.onLeaveRequest.observe(this) { if (it is GiftEvent) LiveActivityCallback(this, 2).invoke(it) }
        // The video views follow the channel's join, the owner, the owner's channel uid (liveEventLog) and the match.
        listOf(liveViewModel.isLive, liveViewModel.userDetail, liveViewModel.liveEventLog, liveViewModel.matchDetail).forEach { it.observe(this) { refreshVideoViews() } }
        (getSystemService(Context.AUDIO_SERVICE) as AudioManager)
            .requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        // The RTC engine lives in the service, so the channel survives the screen going to the
        // background. Without the native engine the bind still succeeds and the player reports
        // its error through showError.
        serviceBound = bindService(Intent(this, AgoraService::class.java), serviceConnection, Context.BIND_AUTO_CREATE)
    }

    override fun onDestroy() {
        // Leaving the screen ends the live (a configuration change keeps it).
        if (!isChangingConfigurations) endLive()
        (getSystemService(Context.AUDIO_SERVICE) as AudioManager).abandonAudioFocus(audioFocusListener)
        if (serviceBound) unbindService(serviceConnection)
        super.onDestroy()
    }

    /**
     * Marks [song] as the selected background music in the live settings list, keeps it as the one picked
     * last and downloads it in place of the one playing (LiveActivityCallback 13 reports the download).
     */
    fun selectSong(song: BGMSongUiModel?) {
        val adapter = bgmAdapter ?: return
        val index = adapter.songs.indexOf(song)
        if (index < 0) return
        adapter.selectedIndex = index
        adapter.songs.forEach { it.isSelected = it === song; it.isPlaying = false }
        song!!.isLoading = true
        adapter.notifyDataSetChanged()
        val model = broadcasterViewModel
        model.pauseBgm()
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch { model.dataStore.dataStore.edit(SetBgmSongId(song.id, null) as suspend (MutablePreferences) -> Unit) }
        model.downloadJob?.cancel()
        model.downloadJob = model.viewModelScope.launch(BroadcasterExceptionHandler(model, 0)) { CollectSongLyricsJob(model, song.url) }
    }

    /** Leaves the views that show the channel: remote surfaces, the local preview (its camera closed) and its audio view. */
    fun releaseResources() {
        surfaceHolders.clear()
        localAudioViewHolder = null
        releaseLocalPreview()
    }

    /** Lays the live's video views out for the live's owner (TaskRunner kind 27). */
    fun refreshVideoViews() {
        if (released) return
        TaskRunner(27, this, liveViewModel.userDetail.value ?: return).run()
    }

    /** The broadcaster's own camera: a preview whose video source opens the camera, shows it and publishes its frames. */
    fun createLocalVideoView(): View = cameraPreview ?: CameraPreviewView(this).also {
        it.listener = BroadcasterListener(this)
        it.videoSource = CameraVideoSource(this, liveViewModel.cameraId, it)
        cameraPreview = it
        // The account's beauty and filter effects may load before the camera: the new preview takes them (kinds 9, 10).
        LiveActivityCallback(this, 9)(effectViewModel.selectedBeautyEffect.value)
        LiveActivityCallback(this, 10)(effectViewModel.selectedFilterEffect.value)
    }

    /** The surface that shows the channel's user [uid], bound to the engine's remote video. */
    fun createVideoView(role: LiveRole, uid: Int?): View? {
        val holder = surfaceHolders.firstOrNull { it.surfaceId == uid } ?: VideoSurfaceHolder(this, uid ?: return null).also { surfaceHolders.add(it) }
        liveViewModel.agoraService?.player?.rtcEngine?.setupRemoteVideo(VideoCanvas(holder.surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, holder.surfaceId))
        return holder.surfaceView
    }

    fun releaseLocalPreview() {
        // The video source draws on the preview's GL thread: it is released there, between two frames.
        cameraPreview?.let { preview -> preview.textureHelper?.invoke(Callable { preview.videoSource.release() }) ?: preview.videoSource.release() }
        cameraPreview = null
    }

    fun onJoinedChannel(uid: Int) {
        liveViewModel.isJoined = true
        liveViewModel.agoraUid.postValue(uid)
        liveViewModel.isLive.postValue(true)
    }

    fun reloadState() {
        liveViewModel.refreshTrigger.postValue(Unit)
    }

    fun showError(code: Int?) {
        showToastRes(R.string.error_live_connection, this)
    }

    /** Picture-in-picture enters by itself while the live is on air; a live has no pause or play. */
    override fun isAvailable(): Boolean = liveViewModel.isLive.value == true

    override fun getEnabled(): Boolean? = null

    fun finishLive() {
        endLive()
        finish()
    }

    /** The live's end: leaves the channel, releases the camera and the views and stops the service, once (kind 5). */
    fun endLive() {
        if (released) return
        released = true
        LiveActivityCallback(this, 5).invoke(Unit)
    }

    companion object {
        const val REQUEST_CODE = 1
        const val EXTRA_USER_ROLE = "EXTRA_USER_ROLE"

        /**
         * A speaker's photo in place of video; its pulse follows the volume of the channel's user [uid],
         * or of this device when it is the local view (6).
         */
        @JvmStatic
        fun createAudioOnlyView(activity: LiveActivity, photoUrl: String?, uid: Int?, slot: Int): AudioOnlyView =
            AudioOnlyView(activity).also { view ->
                ViewExtensions.loadProfileImage(view, photoUrl)
                val holder = AudioOnlyViewHolder(view)
                if (slot == 6) activity.localAudioViewHolder = holder
                else activity.surfaceHolders.firstOrNull { it.surfaceId == uid }?.renderer = holder
            }

        /** A tap on a background-music row of the live settings. */
        @JvmStatic
        fun start(activity: LiveActivity, song: BGMSongUiModel?) = activity.selectSong(song)
    }
}
