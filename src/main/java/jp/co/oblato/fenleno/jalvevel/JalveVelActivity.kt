/*
 * Previews a loaded movie in a GL player view and lays the export overlays over it as one renderer
 * filter. onCreate wires the toolbar to the navigation host and subscribes to the view model's
 * LiveData. If nothing is loaded yet, it starts loading the movie whose id came in the intent. A
 * change to the preset, either enable flag or videoTitle rebuilds the filter through applyFilters.
 * While isExporting is true, the ExoPlayer held in exportedFile is paused and its earlier play
 * state is kept so playback can resume afterwards.
 */
package jp.co.oblato.fenleno.jalvevel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import dagger.hilt.android.AndroidEntryPoint
import app.dispatch2.DispatchCallback
import app.export.HiltBaseActivity
import app.export.JalveVelCallback
import app.export.loadMovieDetail
import share.card.LyricsRenderer
import share.card.ProfileImageRenderer
import share.card.SongCardRenderer
import app.export.ToastErrorHandler
import filter.ColorFilter
import app.gl.GlRenderer as Filter
import app.movie.edit.FilterPreset
import filter.FilterChain
import app.home.followingmovie.ViewModelExceptionHandler
import javax.inject.Inject
import jp.co.oblato.fenleno.R
import jalvevel.databinding.JalveVelBaseBinding
import kotlinx.coroutines.launch
import app.ui.AnalyticsTracker
import app.ui.setKeepScreenOn
import app.util.AppHelper

@AndroidEntryPoint
class JalveVelActivity : HiltBaseActivity() {

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    lateinit var binding: JalveVelBaseBinding

    val viewModel: JalveVelViewModel by viewModels()
    /**
     * True when playback was running at the moment an export began; it is read and reset when the
     * export ends, so playback resumes only if it was running.
     */
    var wasPlaying = false
    /**
     * These three renderers are optional overlays: applyFilters adds each one only when it is
     * non-null, and the last two only when their flag is on.
     */
    var audioFilter: LyricsRenderer? = null
    var lutFilter: SongCardRenderer? = null
    var extraFilter: ProfileImageRenderer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_movie_export)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        val navController = navHostFragment.navController

        // An empty top-level set means no destination counts as top level, so the toolbar always
        // shows Up. When the nav controller cannot go up, the fallback runs onBackPressed and
        // reports the event as handled.
        val appBarConfiguration = AppBarConfiguration.Builder(
            setOf<Int>()
        ).apply {
            setOpenableLayout(null)
            setFallbackOnNavigateUpListener {
                onBackPressed()
                true
            }
        }.build()
        toolbar.setupWithNavController(navController, appBarConfiguration)

        // Each of these four changes rebuilds the whole filter list; applyFilters reads the
        // current values itself, not the observer argument.
        viewModel.videoDuration.observe(this) {
            applyFilters()
        }
        viewModel.isFilterEnabled.observe(this) {
            applyFilters()
        }
        viewModel.isRangeEnabled.observe(this) {
            applyFilters()
        }
        viewModel.videoTitle.observe(this) {
            applyFilters()
        }

        viewModel.isExporting.observe(this, Observer { isProgressing: Boolean ->
            if (isProgressing) {
                if ((viewModel.exportedFile.value as ExoPlayer?)?.playbackState != Player.STATE_IDLE) {
                    val player = viewModel.exportedFile.value as? ExoPlayer

                    wasPlaying = player?.playWhenReady == true && player.playbackState in 2..3 // BUFFERING & READY
                    player?.playWhenReady = false
                }
            } else {
                // After the export, playback resumes only if it was running before. The flag is
                // cleared either way, so a later export starts fresh.
                if (wasPlaying) {
                    (viewModel.exportedFile.value as? ExoPlayer)?.playWhenReady = true
                }
                wasPlaying = false
            }
        })

        viewModel.exportError.observe(this, Observer(JalveVelCallback(4, this)))
        viewModel.selectedFilter.observe(this, Observer(JalveVelCallback(6, this)))
        viewModel.isSquare.observe(this, Observer(JalveVelCallback(3, this)))

        viewModel.navigationEvent.observe(this, Observer(JalveVelCallback(7, this)))
        // The loaded movie plays in the preview player, with the export's overlays on it.
        viewModel.exportProgress.observe(this) { DispatchCallback(21, this, savedInstanceState)(it) }
        viewModel.toastEvent.observe(this, Observer<Throwable>(ToastErrorHandler(this)))

        // A null exportProgress marks the first setup: the nav stack returns to edit_movie, which
        // is kept rather than popped, and loading starts.
        if (viewModel.exportProgress.value == null) {
            val navHostFragment =
                supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
            navHostFragment.navController.popBackStack(R.id.edit_movie, false)

            // A missing extra gives -1, which is passed to loadMovieDetail unchanged.
            val movieId = intent.getIntExtra(
                EXTRA_MOVIE_ID,
                -1
            )
            // Loads the movie only while nothing has been loaded yet
            if (viewModel.exportProgress.value == null) {
                viewModel.viewModelScope.launch(ViewModelExceptionHandler(viewModel)) {
                    viewModel.loadMovieDetail(movieId, this@JalveVelActivity)
                }
            }
        }

        // Runs only on a fresh launch, not on a restore from saved state; onStart and finish clear
        // the temp videos as well.
        if (savedInstanceState == null) {
            AppHelper.deleteTempVideos(this)
        }
    }

    override fun finish() {
        AppHelper.deleteTempVideos(this)
        super.finish()
    }

    override fun onDestroy() {
        binding.playerView.renderer.run {
            currentFilter?.release()
            frameListener?.run {
                surfaceTexture.release()
            }
        }
        (viewModel.exportedFile.value as ExoPlayer?)?.release()
        // Clearing the value means later reads and observers find no player rather than a released
        // one.
        viewModel.exportedFile.value = null
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        AppHelper.deleteTempVideos(this)
        binding.playerView.onResume()
    }

    override fun onStop() {
        // The player view is paused here and resumed in onStart; stopping also sets playWhenReady
        // to false.
        binding.playerView.onPause()
        (viewModel.exportedFile.value as ExoPlayer?)?.playWhenReady = false
        super.onStop()
    }

    /**
     * Copies the player's state into the view model: previewUrl receives playWhenReady, and
     * thumbnailPath receives whether the player is buffering. The screen is kept on only in READY
     * or BUFFERING while playWhenReady is true.
     */
    fun ExoPlayer.syncPlayerState() {
        val wasPlaying = playWhenReady
        val state = playbackState
        viewModel.previewUrl.value = wasPlaying
        viewModel.thumbnailPath.value = state == Player.STATE_BUFFERING
        when (state) {
            Player.STATE_READY -> {
                viewModel.exportResult.value = duration
                setKeepScreenOn(wasPlaying)
            }

            Player.STATE_ENDED -> {
                // At the end, playback stops and rewinds to 0, so the next play starts from the
                // beginning.
                playWhenReady = false
                seekTo(0)
                setKeepScreenOn(false)
            }

            Player.STATE_BUFFERING -> {
                setKeepScreenOn(wasPlaying)
            }

            Player.STATE_IDLE -> {
                setKeepScreenOn(false)
            }
        }
    }

    /**
     * Builds the filter in a fixed order: extraFilter, the preset's ColorFilter, audioFilter, then
     * lutFilter. For example, with a preset set, isFilterEnabled true and audioFilter non-null,
     * the list is [ColorFilter, audioFilter] and a FilterChain of both is set. With nothing added,
     * a plain Filter is set, so the old filter is still replaced.
     */
    fun applyFilters() {
        val filters = mutableListOf<Filter>()

        extraFilter?.let {
            filters.add(it)
        }

        // フィルターのプリセットの値をセット
        viewModel.videoDuration.value?.let { preset ->
            val lut = resources.openRawResource((preset as FilterPreset).filterResId)
                .bufferedReader().use { it.readText() }
            filters.add(ColorFilter(lut))
        }

        if (viewModel.isFilterEnabled.value == true) {
            audioFilter?.let {
                filters.add(it)
            }
        }

        if (viewModel.isRangeEnabled.value == true) {
            lutFilter?.let {
                filters.add(it)
            }
        }

        when (filters.size) {
            0 -> {
                binding.playerView.setFilter(Filter())
            }

            1 -> {
                binding.playerView.setFilter(filters.first())
            }

            else -> {
                binding.playerView.setFilter(FilterChain(filters))
            }
        }
    }

    companion object {
        const val EXTRA_MOVIE_ID = "EXTRA_MOVIE_ID"

        @JvmStatic
        fun createIntent(movieId: Int, context: Context): Intent =
            Intent(context, JalveVelActivity::class.java).putExtra(EXTRA_MOVIE_ID, movieId)
    }
}
