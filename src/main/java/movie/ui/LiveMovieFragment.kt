/*
 * Plays one movie through a media controller held by PlayerController and binds the movie and
 * comments view models to a data-bound layout. onCreateView copies the arguments into both view
 * models and registers a receiver that toggles playback. onViewCreated installs the listeners and
 * LiveData observers. onResume connects the controller, and onConnected then feeds loadMovie,
 * which waits until the movie, its URL and a ready controller are all present. Playback callbacks
 * go through updatePlayerState, which sets view-model flags and keep-screen-on, runs a position
 * poll and adds a PlayerView or VisualizerView on demand; releasePlayer, called from onPause and
 * onDestroyView, undoes this and releases the controller.
 */
package movie.ui

import android.Manifest
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.media.SoundPool
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.media3.ui.PlayerView
import app.event.CachedSong
import app.ui.databinding.MoviePlayerBinding
import app.dialog.followmessage.DialogResultListener
import touch.SpaceTouchListener
import app.gift2.GiftEventListener
import app.gift2.GiftMenuType
import app.gift2.MovieGiftMenuDialog
import javax.inject.Inject
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.core.ui.common.PlayerTimeBar
import jp.co.oblato.fenleno.data.entity.MovieArgs
import jp.co.oblato.fenleno.data.entity.VideoQuality
import jp.co.oblato.fenleno.data.entity.response.Song
import jp.co.oblato.fenleno.movie.CommentsViewModel
import jp.co.oblato.fenleno.movie.MovieActivity

import jp.co.oblato.fenleno.movie.MovieItemViewModel
import jp.co.oblato.fenleno.movie.MoviePlayerService
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.navigation.createLoggedOutIntent
import app.menu.ComposeFragment
import app.menu.PlaybackMovieShare
import app.di2.AppNavigator
import app.navigation.CoreNavigator
import player.PlayerController
import player.PlayerControllerListener
import app.event2.EventEmitter
import app.ui.ApplyInsetsListener
import app.ui.UrlOpener
import app.ui.hideKeyboard
import app.ui.setKeepScreenOn
import app.ui.supportsPictureInPicture
import app.coroutine.context.AppUtils
import app.live.visualizer.VisualizerHolder
import app.live.visualizer.VisualizerView
import app.audience.ArrowKeyNavigationMethod
import app.audience.ViewTouchListener
import app.audience.VisibilityLayoutListener

/**
 * 動画の再生画面を担当するフラグメントです.
 */
class LiveMovieFragment : HiltMovieFragment(), DialogResultListener, GiftEventListener, PlayerControllerListener {
    /**
     * Set from the host activity in onCreateView; onResume casts it again to MovieActivity, so the
     * host must be both.
     */
    var movieListener: ActivityHost? = null

    /** True while the user drags the time bar (set by MovieScrubListener). */
    @JvmField var isScrubbing = false

    /** When the last double tap (a cheer) landed, so AudienceGestureListener drops the single tap that follows. */
    @JvmField var lastTapMillis = 0L
    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through a safe call, so
     * callbacks that arrive after the view is gone change nothing on screen.
     */
    @JvmField
    var binding: MoviePlayerBinding? = null
    /**
     * Inflated on demand in updatePlayerState for movies that are not audio-only; while it is
     * non-null no second player view is added. releasePlayer detaches and clears it.
     */
    private var playerView: PlayerView? = null
    /**
     * Counterpart of playerView for audio-only movies. updateVisualizer attaches a visualizer only
     * while this is non-null.
     */
    private var audioArtView: VisualizerView? = null

    @Suppress("UnusedPrivateProperty")
    private var savedPosition = 0L
    /**
     * Released and set to null in onDestroyView.
     */
    var soundPool: SoundPool? = null
    private var isSoundLoaded = false

    /**
     * Both view models are scoped to this fragment, so they survive view recreation but not the
     * fragment itself.
     */
    val movieViewModel by viewModels<MovieItemViewModel>()
    val commentsViewModel by viewModels<CommentsViewModel>()

    /**
     * Visualizer bound to the current audio session; updateVisualizer and releasePlayer both
     * disable, release and clear it before anything else.
     */
    private var visualizerWrapper: VisualizerHolder? = null
    /**
     * The once-per-second position poll started while playback should run. It is cancelled before
     * each relaunch, on pause and in releasePlayer.
     */
    private var viewJob: Job? = null
    /**
     * Last id from onAudioSessionIdChanged, kept so that a VisualizerView created later can be
     * bound at once.
     */
    private var audioSessionId: Int? = null

    /**
     * Every broadcast matching JUMP_BROADCAST_ACTION flips playWhenReady; registered in
     * onCreateView and unregistered in onDestroyView.
     */
    private val playReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                togglePlayback()
            }
        }

    @Inject
    lateinit var coreNavigator: CoreNavigator

    @Inject
    lateinit var eventEmitter: EventEmitter

    /**
     * Owns the MediaController connection; this fragment is its listener from onViewCreated until
     * onDestroyView.
     */
    @Inject
    lateinit var playerController: PlayerController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated with attachToParent false because the fragment manager adds the returned root
        // itself.
        binding =
            DataBindingUtil.inflate<MoviePlayerBinding>(
                inflater, R.layout.fragment_movie_item, container, false,
            )
        // The host activity must implement ActivityHost, otherwise this cast throws.
        movieListener = requireActivity() as ActivityHost

        // With full MovieArgs both view models get the id, placeholder and comment settings;
        // otherwise only an id is read.
        val movieArgs = arguments?.getParcelable<MovieArgs?>(EXTRA_MOVIE)
        if (movieArgs != null) {
            movieViewModel.currentIndex = movieArgs.id
            movieViewModel.placeholderUrl.value = movieArgs.placeholderUrl
            commentsViewModel.targetCommentId = movieArgs.id
            val currentUserId = commentsViewModel.accountRepository.userId
            // True only for the movie's owner; with no signed-in user the id is null and this is
            // false. Example: ownerId 7 and userId 7 give true, userId null gives false.
            commentsViewModel.isFetching = currentUserId != null && movieArgs.ownerId == currentUserId
            // Only read in onResume, and only when isFetching is true.
            commentsViewModel.pendingRequestId = movieArgs.latestCommentId
        } else {
            // -1 marks an unknown movie until onConnected can recover the id from the
            // playing media item.
            val movieId = arguments?.getInt(EXTRA_MOVIE_ID, -1) ?: -1
            movieViewModel.currentIndex = movieId
            commentsViewModel.targetCommentId = movieId
        }

        binding?.apply {
            lifecycleOwner = viewLifecycleOwner
            movieEventHandler = this@LiveMovieFragment
            movieItemViewModel = movieViewModel
            commentsViewModel = this@LiveMovieFragment.commentsViewModel
            executePendingBindings()
        }

        // The filter holds the single action constant, so only broadcasts with that action reach
        // playReceiver.
        val filter = IntentFilter(JUMP_BROADCAST_ACTION)

        // RECEIVER_EXPORTED lets broadcasts sent from outside the app reach the receiver as well.
        ContextCompat.registerReceiver(
            requireContext(),
            playReceiver,
            filter,
            ContextCompat.RECEIVER_EXPORTED,
        )

        return binding?.root
    }

    /**
     * The listener is cleared first so that no controller callback reaches updatePlayerState while
     * the views are torn down.
     */
    override fun onDestroyView() {
        playerController.listener = null
        // Must run before binding is cleared, because releasePlayer removes its views from the
        // binding's controlsContainer.
        releasePlayer()
        soundPool?.release()
        soundPool = null
        // Detaching the adapter lets the list drop its references before the binding goes away.
        binding?.commentList?.adapter = null
        binding = null
        activity?.unregisterReceiver(playReceiver)
        super.onDestroyView()
    }

    /**
     * Releases the player unless the activity is finishing or in picture-in-picture mode.
     */
    override fun onPause() {
        val isFinishing = requireActivity().isFinishing
        val activity = requireActivity()
        val isPictureInPictureMode = activity.supportsPictureInPicture() && activity.isInPictureInPictureMode
        // updatePlayerState reads finishingState to keep seekState false while the activity is
        // finishing.
        movieViewModel.finishingState.value = isFinishing
        movieViewModel.fullscreenState.value = false
        // In picture-in-picture the small window keeps showing the video, and when finishing,
        // onDestroyView still calls releasePlayer, so only an ordinary pause releases here.
        if (!isFinishing && !isPictureInPictureMode) {
            releasePlayer()
        }
        super.onPause()
    }

    /**
     * Stores the picture-in-picture state and finishes the activity when the
     * picture-in-picture window is closed.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        // muteState follows the picture-in-picture mode, true while in the small window.
        movieViewModel.muteState.value = isInPictureInPictureMode
        // A view lifecycle at CREATED means the window was stopped rather than expanded back to
        // full screen, so only closing the small window pauses playback and finishes the activity.
        if (!isInPictureInPictureMode && view != null &&
            viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.CREATED
        ) {
            playerController.setPlayWhenReady(false)
            activity?.finish()
        }
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean) {
        // With no controller the state falls back to 0, which matches none of the Player STATE
        // constants, so only the playWhenReady-driven parts of updatePlayerState take effect.
        updatePlayerState(playerController.mediaController?.playbackState ?: 0, playWhenReady)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        updatePlayerState(playbackState, playerController.isPlayWhenReady())
        // Once the player reports ready or ended, isPlaying is reset to false if it was true.
        if (playbackState == Player.STATE_READY || playbackState == Player.STATE_ENDED) {
            if (movieViewModel.isPlaying.value == true) {
                movieViewModel.isPlaying.value = false
            }
        }
    }

    override fun onConnected(controller: MediaController) {
        // A negative index means onCreateView had no id; the id is then read from the extras that
        // loadMovie writes into each media item.
        if (movieViewModel.currentIndex < 0) {
            // Bundle.getInt returns 0 for a missing key, which is why only ids above 0 are
            // accepted below.
            val movieId = controller.currentMediaItem?.mediaMetadata?.extras?.getInt("movie_id")
            if (movieId != null && movieId > 0) {
                movieViewModel.currentIndex = movieId
                commentsViewModel.targetCommentId = movieId
                // With the recovered id the playback data and the first page of comments are
                // loaded again.
                movieViewModel.reloadPlayback()
                commentsViewModel.loadNewerComments()
            }
        }

        // Track selection parameters live on the controller, so the chosen quality is applied
        // again to each newly connected one.
        applyVideoQuality(movieViewModel.qualityFlow.value)

        loadMovie(true)
        updatePlayerState(controller.playbackState, controller.playWhenReady)
    }

    /**
     * Does nothing until the movie, its URL and a ready controller are all present. The observers
     * on playbackMovie and openArtistEvent, and onConnected, call it again when the missing
     * piece arrives.
     */
    fun loadMovie(updatePosition: Boolean) {
        val movie = movieViewModel.playbackMovie.value ?: return
        val url = movieViewModel.openArtistEvent.value?.url ?: return
        if (!playerController.isReady()) {
            return
        }

        // After an earlier load the last stored position is kept; otherwise the item starts at 0
        // and plays at once. Example: hasLoaded true and positionState 42000 set the item at 42000
        // with playWhenReady false.
        val preservePosition = if (movieViewModel.hasLoaded) movieViewModel.positionState.value else null
        // Cleared so that the next call starts fresh unless something sets hasLoaded again.
        movieViewModel.hasLoaded = false

        val controller = playerController.mediaController
        if (controller != null) {
            // If the controller already holds an item with the same URL it is only prepared again,
            // keeping its item and position.
            val requestUriString = controller.currentMediaItem?.requestMetadata?.mediaUri?.toString()
            if (requestUriString == url) {
                controller.prepare()
            } else {
                // The movie_id extra is what onConnected reads back when the fragment starts
                // without an id.
                val mediaMetadata = MediaMetadata.Builder()
                    .setTitle(movie.title)
                    .setArtist(movie.owner.username)
                    .setArtworkUri(movie.owner.smallPhotoUrl.toUri())
                    .setExtras(bundleOf("movie_id" to movie.id))
                    .build()
                val requestMetadata = MediaItem.RequestMetadata.Builder()
                    .setMediaUri(url.toUri())
                    .build()
                val mediaItem = MediaItem.Builder()
                    .setMediaMetadata(mediaMetadata)
                    .setRequestMetadata(requestMetadata)
                    .build()
                // preservePosition is null both on a first load and when positionState is empty;
                // in both cases the item starts at 0 and autoplays.
                controller.setMediaItem(mediaItem, preservePosition ?: 0L)
                controller.playWhenReady = preservePosition == null
                controller.prepare()
            }
        }

        // updatePosition is false when triggered by a playbackMovie change, so only URL changes
        // and onConnected push the controller position into the view model.
        val currentPosition = playerController.currentPosition()
        if (updatePosition && currentPosition > 0) {
            movieViewModel.updatePlaybackPosition(currentPosition)
        }
    }

    /**
     * Turns one playback state and playWhenReady pair into view-model flags, keep-screen-on, the
     * position poll and the player or visualizer view, then informs MovieActivity.
     */
    fun updatePlayerState(
        playbackState: Int,
        playWhenReady: Boolean,
    ) {
        // subtitleState still holds the ended flag from the previous call, so this runs only on
        // the first ENDED report. Example: READY then ENDED pauses and moves the position to the
        // duration; a repeated ENDED sees true and skips.
        if (movieViewModel.subtitleState.value != true && playbackState == Player.STATE_ENDED) {
            playerController.setPlayWhenReady(false)
            movieViewModel.updatePlaybackPosition(playerController.mediaController?.duration ?: 0)
        }

        movieViewModel.speedState.value = playWhenReady
        // The paused overlay state is shown only when playback is paused and the activity is not
        // finishing.
        movieViewModel.seekState.value = !playWhenReady && movieViewModel.finishingState.value != true

        movieViewModel.bufferingState.value = playbackState == Player.STATE_BUFFERING

        // A non-null playbackJob keeps repeated buffering callbacks from launching more timers.
        // After one second the job sets bufferingState true only if playback still should not run;
        // leaving buffering cancels it.
        if (movieViewModel.bufferingState.value == true) {
            if (movieViewModel.playbackJob == null) {
                movieViewModel.playbackJob =
                    movieViewModel.viewModelScope.launch {
                        delay(1000)
                        if (movieViewModel.speedState.value != true) {
                            movieViewModel.bufferingState.value = true
                        }
                    }
            }
        } else {
            movieViewModel.playbackJob?.cancel()
            movieViewModel.playbackJob = null
        }

        // replay and togglePlayback read this ended flag to seek back to 0 before playing.
        movieViewModel.subtitleState.value = playbackState == Player.STATE_ENDED

        // The old poll is cancelled first so that only one loop runs; it uses the view lifecycle
        // scope, so it also ends with the view.
        if (movieViewModel.speedState.value == true) {
            viewJob?.cancel()
            viewJob =
                viewLifecycleOwner.lifecycleScope.launch {
                    while (isActive) {
                        delay(1000)
                        val position = playerController.currentPosition()
                        if (position > 0) {
                            movieViewModel.updatePlaybackPosition(position)
                        }
                    }
                }
            binding?.giftEffectsView?.resumeAll()
            audioArtView?.imageView?.rotateAnimator?.resume()
            // Pushes the position at once instead of waiting for the first one-second tick;
            // positions of 0 are skipped.
            val position = playerController.currentPosition()
            if (position > 0) {
                movieViewModel.updatePlaybackPosition(position)
            }
        } else {
            binding?.giftEffectsView?.pauseAll()
            audioArtView?.imageView?.rotateAnimator?.pause()
            viewJob?.cancel()
        }

        val activity = activity
        // The screen stays on only while buffering or ready with playback requested; idle and
        // ended clear it, and the fallback state 0 leaves it unchanged.
        if (playbackState == Player.STATE_BUFFERING || playbackState == Player.STATE_READY) {
            activity?.setKeepScreenOn(playWhenReady)
        } else if (playbackState == Player.STATE_IDLE || playbackState == Player.STATE_ENDED) {
            activity?.setKeepScreenOn(false)
        }

        // The player and visualizer views are created only once the controller is ready and
        // playing.
        if (playbackState == Player.STATE_READY && playWhenReady) {
            if (playerController.isReady()) {
                val movie = movieViewModel.playbackMovie.value
                if (movie != null) {
                    if (movie.isAudioOnly) {
                        val largeUrl = movie.owner.largePhotoUrl
                        // The context check keeps requireContext from throwing when the fragment
                        // is detached.
                        if (audioArtView == null && context != null) {
                            val vizView = VisualizerView(requireContext())
                            vizView.layoutParams =
                                FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                )
                            vizView.setImageUrl(largeUrl)
                            audioArtView = vizView
                            // If the audio session id arrived earlier, the visualizer is bound
                            // right away instead of waiting for the next change.
                            audioSessionId?.let { updateVisualizer(it) }
                            // Audio-only movies get this fixed ratio; video takes its ratio from
                            // the player view's aspect listener instead. Index 0 places the view
                            // beneath the other controls.
                            binding?.aspectRatioContainer?.setAspectRatio(0.5625f)
                            binding?.controlsContainer?.addView(audioArtView, 0)
                        }
                    } else {
                        if (playerView == null && playerController.isReady()) {
                            // os.arch may be null, in which case the SurfaceView layout is used.
                            val architecture = System.getProperty("os.arch")
                            // x86 devices use a TextureView based player instead of a SurfaceView based one.
                            val view =
                                when {
                                    architecture != null && architecture.startsWith("x86") -> {
                                        layoutInflater.inflate(
                                            R.layout.player_texture_view,
                                            binding?.controlsContainer,
                                            false,
                                        ) as PlayerView
                                    }

                                    else -> {
                                        layoutInflater.inflate(
                                            R.layout.player_surface_view,
                                            binding?.controlsContainer,
                                            false,
                                        ) as PlayerView
                                    }
                                }
                                    .apply {
                                        // Forwards each video aspect ratio the player reports to
                                        // the container so the layout follows the stream.
                                        setAspectRatioListener { targetAspectRatio, _, _ ->
                                            binding?.aspectRatioContainer?.setAspectRatio(targetAspectRatio)
                                        }
                                        player = playerController.mediaController
                                    }
                            binding?.controlsContainer?.addView(
                                view,
                                0,
                                FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.MATCH_PARENT,
                                    FrameLayout.LayoutParams.MATCH_PARENT,
                                    Gravity.CENTER,
                                ),
                            )
                            playerView = view
                        }
                    }

                    // The control bar is bound to the controller every time playback becomes ready
                    // and requested.
                    binding?.playerControls?.player = playerController.mediaController
                }
            }
        }

        // Notify the activity about the playback state.
        (getActivity() as? MovieActivity)?.let {
            // isLoading receives the ended flag and isResumed the playWhenReady flag before
            // AppUtils.setPipParams is called with the activity.
            val isEnded = movieViewModel.subtitleState.value ?: false
            it.isResumed = playWhenReady
            it.isLoading = isEnded
            AppUtils.setPipParams(it, it)
        }
    }

    override fun onAudioSessionIdChanged(audioSessionId: Int) {
        // Stored so that a VisualizerView created later in updatePlayerState can use it.
        this.audioSessionId = audioSessionId
        updateVisualizer(audioSessionId)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Each emitted quality is applied for as long as the view exists; onConnected covers
        // controllers that connect later.
        viewLifecycleOwner.lifecycleScope.launch {
            movieViewModel.qualityFlow.collect { applyVideoQuality(it) }
        }
        // Follow and back events from other screens, and the Enter-to-send setting of the comment box.
        viewLifecycleOwner.lifecycleScope.launch { eventEmitter.readOnlyEvents.collect(MovieEventCollector(this@LiveMovieFragment, 0)) }
        viewLifecycleOwner.lifecycleScope.launch { commentsViewModel.settingState.collect(MovieEventCollector(this@LiveMovieFragment, 1)) }

        // Set before onResume connects, so onConnected and the state callbacks already reach this
        // fragment.
        playerController.listener = this

        commentsViewModel.commentController.listener = UserDetailListener(this)
        binding?.apply {
            // The pager opens on item 1, not INITIAL_TAB, so showWelvaLio plays gift effects from
            // the start.
            pager.adapter = MoviePagerAdapter(this@LiveMovieFragment, 1)
            pager.currentItem = 1

            // One dispatcher instance serves both the pager container and the divider.
            val touchDispatcher = ViewTouchListener(this@LiveMovieFragment)
            pagerContainer.setOnTouchListener(touchDispatcher)
            bottomDivider.setOnTouchListener(touchDispatcher)

            // The time bar is looked up inside the media3 control layout by its id; if it is
            // missing, no scrub listener is added.
            playerControls.findViewById<PlayerTimeBar>(androidx.media3.ui.R.id.exo_progress)
                ?.addListener(MovieScrubListener(this@LiveMovieFragment))

            commentList.apply {
                setController(this@LiveMovieFragment.commentsViewModel.commentController)
                addOnScrollListener(CommentsScrollListener(this@LiveMovieFragment))
                setOnTouchListener(SpaceTouchListener(this@LiveMovieFragment))
                addOnItemTouchListener(MovieTouchListener(this@LiveMovieFragment))
            }

            root.viewTreeObserver.addOnGlobalLayoutListener(VisibilityLayoutListener(this@LiveMovieFragment, 1))

            commentEdit.movementMethod = ArrowKeyNavigationMethod(1)
            root.setOnApplyWindowInsetsListener(ApplyInsetsListener(this@LiveMovieFragment))
            // Requesting insets right away makes the listener run once without waiting for a later
            // insets change.
            root.requestApplyInsets()
        }

        // A new movie retries loadMovie without a position update, a new URL retries it with one;
        // whichever piece arrives last starts the load.
        movieViewModel.playbackMovie.observe(viewLifecycleOwner) { loadMovie(false) }
        movieViewModel.positionState.observe(viewLifecycleOwner) { binding?.executePendingBindings() }
        movieViewModel.openArtistEvent.observe(viewLifecycleOwner) { loadMovie(true) }
        movieViewModel.openProfileEvent.observe(viewLifecycleOwner) { openEvent() }
        movieViewModel.shareEvent.observe(viewLifecycleOwner) { showShareDialog() }
        movieViewModel.toastEvent.observe(viewLifecycleOwner, MovieEventHandler(this, 3))
        movieViewModel.finishEvent.observe(viewLifecycleOwner, MovieEventHandler(this, 4))
        movieViewModel.retryEvent.observe(viewLifecycleOwner) { movieViewModel.reloadPlayback() }
        commentsViewModel.detailLiveData.observe(viewLifecycleOwner) { CommentsViewModel.updateLoadState(commentsViewModel, commentsViewModel.loadState) }
        commentsViewModel.newCommentEvent.observe(viewLifecycleOwner, MovieEventHandler(this, 6))
        commentsViewModel.cheerSentEvent.observe(viewLifecycleOwner) { binding?.commentEdit?.text = null }
        commentsViewModel.showProfileEvent.observe(viewLifecycleOwner) { binding?.commentEdit?.requestFocus() }
        commentsViewModel.showErrorEvent.observe(viewLifecycleOwner, MovieEventHandler(this, 9))
        commentsViewModel.scrollToIndexEvent.observe(viewLifecycleOwner, MovieEventHandler(this, 10))
        // The payload is cast to Intent, so any other payload type throws ClassCastException.
        commentsViewModel.navigateEvent.observe(viewLifecycleOwner) { intent -> startActivity(intent as Intent) }
        commentsViewModel.refreshEvent.observe(viewLifecycleOwner) { commentsViewModel.loadNewerComments() }
        commentsViewModel.finishEvent.observe(viewLifecycleOwner) { activity?.finish() }

        // Uses the fragment's own lifecycle scope, not the view's, for the first comment load.
        lifecycleScope.launch { commentsViewModel.loadNewerComments() }
    }

    override fun onResume() {
        super.onResume()
        // Connects on every resume. Once the controller is ready, onConnected loads the
        // movie and refreshes the state.
        playerController.connect(ComponentName(requireContext(), MoviePlayerService::class.java))
        // Effects resume here; updatePlayerState pauses them again if the controller is ready and
        // playback is not requested.
        binding?.giftEffectsView?.resumeAll()
        activity?.hideKeyboard()

        val playbackMovie = movieViewModel.playbackMovie.value
        if (playbackMovie != null) {
            // Throws ClassCastException if the host activity is not a MovieActivity.
            movieListener?.let { (it as MovieActivity).onPlaybackMovieChanged(playbackMovie) }
        }

        // When a controller is already ready, for example after picture-in-picture, the state is
        // refreshed now instead of waiting for onConnected.
        if (playerController.isReady()) {
            val playWhenReady = playerController.isPlayWhenReady()
            updatePlayerState(
                playerController.mediaController?.playbackState ?: 0,
                playWhenReady,
            )
        }

        // With no movie loaded yet, the playback data and the newest comments are requested.
        if (movieViewModel.playbackMovie.value == null) {
            movieViewModel.reloadPlayback()
            val model = commentsViewModel
            if (model.targetCommentId >= 0 && model.isFetching) {
                model.pendingRequestId?.let { commentId ->
                    model.viewModelScope.launch {
                    }
                }
            }
            commentsViewModel.loadNewerComments()
        }
    }

    /**
     * Opens the page of the event the playing movie belongs to.
     */
    fun openEvent() {
        // Returns quietly when there is no movie or the movie has no event.
        val playbackMovie = movieViewModel.playbackMovie.value ?: return
        val event = playbackMovie.event ?: return
        val eventId = event.id
        val context = requireContext()
        // A custom-scheme URL built from the event id is handed to UrlOpener with no extra
        // argument.
        val path = "fenleno://events/$eventId"
        UrlOpener.openUrl(context, path, null)
    }

    /**
     * Shows the gift menu for movies.
     */
    fun showShareDialog() {
        val dialog = MovieGiftMenuDialog()
        val arguments = Bundle()
        // The dialog reads its menu type from the ARG_KEY_TYPE argument.
        arguments.putSerializable("ARG_KEY_TYPE", GiftMenuType.MOVIE)
        dialog.arguments = arguments
        // showDialog dismisses any earlier dialog under the same tag first.
        showDialog(dialog)
        val viewModel = movieViewModel
        viewModel.viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
        }
    }

    /**
     * Shows the menu for the playing movie.
     */
    fun showMenu() {
        val playbackMovie = movieViewModel.playbackMovie.value ?: return

        val dialog = ComposeFragment()
        val arguments = Bundle()
        // The menu receives the playing movie wrapped in PlaybackMovieShare under the menu_type
        // key.
        arguments.putParcelable("menu_type", PlaybackMovieShare(playbackMovie))
        dialog.arguments = arguments
        showDialog(dialog)
    }

    fun replay() {
        // Seeks to 0 only after the playback has ended, then always requests play.
        if (movieViewModel.subtitleState.value == true) {
            playerController.mediaController?.seekTo(0)
        }
        playerController.setPlayWhenReady(true)
    }

    // Click targets of the movie layout's binding (MovieScreenBinding cases 1, 6, 8, 11, 12). A single
    // tap on the player already toggles playback; the button that the gift tooltip points at opens the gifts.
    fun onOverlayClicked() = replay()

    fun onEventClicked() = openEvent()

    fun onTitleClicked() = openLyrics()

    fun onPlayerButtonClicked() = showMenu()

    fun onControlButtonClicked() = showShareDialog()

    fun openLyrics() {
        val playbackMovie = movieViewModel.playbackMovie.value ?: return
        val song = playbackMovie.song ?: return
        // The cached song is wrapped in a Song before it is passed to the navigator.
        val cachedSong = Song(song)
        // Throws ClassCastException if the injected navigator is not an AppNavigator.
        val intent = (coreNavigator as AppNavigator).songDetailIntent(cachedSong)
        startActivity(intent)
    }

    /**
     * Detaches the player views, releases the visualizer and cancels the running `viewJob`.
     */
    fun releasePlayer() {
        // Effects are paused first; updatePlayerState resumes them once playback is requested
        // again.
        binding?.giftEffectsView?.pauseAll()
        playerView?.apply {
            // The player is detached before the view is removed so the view keeps no reference to
            // the controller.
            player = null
            binding?.controlsContainer?.removeView(this)
            playerView = null
        }
        audioArtView?.let {
            // The rotation animator is cancelled and cleared so it stops driving the removed view.
            it.imageView?.rotateAnimator?.cancel()
            it.imageView?.rotateAnimator = null
            binding?.controlsContainer?.removeView(it)
            audioArtView = null
        }
        binding?.playerControls?.player = null
        // The visualizer is disabled before release, the same order updateVisualizer uses.
        visualizerWrapper?.visualizer?.enabled = false
        visualizerWrapper?.visualizer?.release()
        visualizerWrapper?.visualizer = null
        visualizerWrapper = null
        // The job is cancelled but kept; updatePlayerState cancels it again before starting a new
        // one.
        viewJob?.cancel()
        val model = commentsViewModel
        model.applicationScope.launch(CoroutineExceptionHandler { _, _ -> }) {
        }
        val context = activity
        // The connection is dropped; playback stops too only when the fragment has no activity or the
        // activity is finishing.
        playerController.release(context == null || context.isFinishing)
    }

    /**
     * The quality label is updated even with no controller; track selection changes only when a
     * controller exists.
     */
    fun applyVideoQuality(quality: VideoQuality) {
        binding?.dateText?.text = getString(R.string.format_video_quality, getString(quality.labelResId))
        // Each branch ends with a setter that returns the builder, so run yields the builder that
        // build consumes. Example: HIGH forces the highest supported bitrate and turns off the
        // lowest-bitrate force.
        playerController.mediaController?.trackSelectionParameters?.buildUpon()?.run {
            when (quality) {
                VideoQuality.AUTO -> {
                    setForceLowestBitrate(false)
                    setForceHighestSupportedBitrate(false)
                }

                VideoQuality.HIGH -> {
                    setForceLowestBitrate(false)
                    setForceHighestSupportedBitrate(true)
                }

                VideoQuality.LOW -> {
                    setForceLowestBitrate(true)
                    setForceHighestSupportedBitrate(false)
                }
            }
        }?.build()?.let { parameters ->
            playerController.mediaController?.trackSelectionParameters = parameters
        }
    }

    fun updateVisualizer(audioSessionId: Int) {
        // The previous visualizer is always torn down first, even when no new one can be created.
        visualizerWrapper?.visualizer?.enabled = false
        visualizerWrapper?.visualizer?.release()
        visualizerWrapper?.visualizer = null
        visualizerWrapper = null

        // A new visualizer is created only for an audio-only view and only when RECORD_AUDIO is
        // already granted; the permission is never requested here.
        if (audioArtView != null &&
            ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.RECORD_AUDIO,
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val visualizer = VisualizerHolder(audioSessionId)
            audioArtView?.setVisualizer(visualizer)
            visualizerWrapper = visualizer
        }
    }

    override fun onEvent(cachedGift: CachedSong) {
        val model = commentsViewModel
        // With no controller the duration passed on is 0.
        val duration = playerController.mediaController?.duration ?: 0L
        val onGiftSent = { isPaid: Boolean -> showWelvaLio(cachedGift, isPaid) }
        // Nothing is sent unless the target id and the elapsed playback time are both
        // non-negative.
        if (model.targetCommentId >= 0 && model.playbackElapsed >= 0L) {
            model.viewModelScope.launch(CommentsExceptionHandler(model, 3)) {
                // When the sending coroutine calls back, the effect is shown with isPaid true.
                SendGiftCoroutine(model, duration, cachedGift) { onGiftSent(true) }()
            }
        }
    }

    override fun onNegativeClick(requestCode: Int) = Unit

    override fun onPositiveClick(
        requestCode: Int,
        extra: Bundle?,
    ) {
        // Code 1 reloads playback, 2 opens the logged-out screen, 3 finishes the activity; other
        // codes are ignored.
        when (requestCode) {
            1 -> {
                lifecycleScope.launch {
                    movieViewModel.reloadPlayback()
                }
            }

            2 -> {
                startActivity(coreNavigator.createLoggedOutIntent())
            }

            3 -> {
                activity?.finish()
            }
        }
    }

    override fun onDialogDismissed(dismissDisabled: Boolean) = Unit

    /**
     * All dialogs share one tag, so any earlier dialog is dismissed and at most one stays shown;
     * dismissAllowingStateLoss also works after state is saved.
     */
    fun showDialog(fragment: DialogFragment) {
        childFragmentManager.findFragmentByTag(DIALOG_FRAGMENT_TAG)?.let {
            if (it is DialogFragment) it.dismissAllowingStateLoss()
        }
        fragment.show(childFragmentManager, DIALOG_FRAGMENT_TAG)
        // Clearing focus and leaving fullscreen keeps the comment box and fullscreen mode from
        // staying over the new dialog.
        binding?.commentEdit?.clearFocus()
        movieViewModel.fullscreenState.value = false
    }

    /**
     * Shows a gift effect over the player unless the first page of the pager is selected.
     * The effects are paused again while playback is paused.
     *
     * @param gift The gift to show.
     * @param isPaid Passed on to the gift effects view.
     */
    fun showWelvaLio(
        gift: CachedSong,
        isPaid: Boolean,
    ) {
        // INITIAL_TAB is 0, so effects are skipped only while the first page is selected.
        val isFirstTab = binding?.pager?.currentItem == INITIAL_TAB
        if (!isFirstTab) {
            binding?.giftEffectsView?.playGift(gift, isPaid)
            // Effects started while paused are paused at once, matching pauseAll in
            // updatePlayerState.
            if (movieViewModel.speedState.value != true) binding?.giftEffectsView?.pauseAll()
        }
    }

    /**
     * Toggles playWhenReady, seeking back to the start first if the playback has ended.
     */
    /** Shows or hides the buffering indicator. */
    fun showLoading(show: Boolean) {
        // Writes the same flag that updatePlayerState sets from the player's buffering state.
        movieViewModel.bufferingState.value = show
    }

    /** Pauses the movie, as when it turns out to be gone. */
    fun stopPlayback() = playerController.setPlayWhenReady(false)

    /**
     * Called from playReceiver; ended playback is moved back to 0 before playWhenReady is
     * inverted.
     */
    fun togglePlayback() {
        if (movieViewModel.subtitleState.value == true) {
            playerController.mediaController?.seekTo(
                0,
            )
        }
        playerController.setPlayWhenReady(!playerController.isPlayWhenReady())
    }

    companion object {
        const val INITIAL_TAB = 0
        const val VISIBLE_THRESHOLD = 5
        private const val DIALOG_FRAGMENT_TAG = "movie_dialog"
        /**
         * The only action playReceiver's filter accepts.
         */
        private const val JUMP_BROADCAST_ACTION = "jp.co.oblato.fenleno.ACTION_PLAY"
        private const val EXTRA_MOVIE = "EXTRA_MOVIE"
        private const val EXTRA_MOVIE_ID = "EXTRA_MOVIE_ID"
    }
}
