package jp.co.oblato.fenleno.jalvevel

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
import effect.AudioFilter
import effect.ExtraFilter
import effect.SongCardFilter
import export.LoadMovieCoroutine
import app.export.ToastErrorHandler
import filter.ColorFilter
import filter.Filter
import filter.FilterChain
import app.home.followingmovie.ViewModelExceptionHandler
import javax.inject.Inject
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.databinding.ActivityJalveVelBinding
import kotlinx.coroutines.launch
import app.ui.AnalyticsTracker
import app.ui.setKeepScreenOn
import app.util.AppHelper

@AndroidEntryPoint
class JalveVelActivity : Hilt_JalveVelActivity() {

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    lateinit var binding: ActivityJalveVelBinding

    val viewModel: JalveVelViewModel by viewModels()
    var wasPlaying = false
    var audioFilter: AudioFilter? = null
    var lutFilter: SongCardFilter? = null
    var extraFilter: ExtraFilter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_movie_export)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        val navController = navHostFragment.navController

        // With no top-level destinations, up is offered everywhere; when no screen is left to go
        // up to, it falls back to back.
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

        // Each of these values feeds applyFilters, so any change rebuilds the whole filter list.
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

        viewModel.exportProgress.observe(this, Observer { isProgressing ->
            if (isProgressing) {
                // An idle player has nothing to pause, so wasPlaying keeps its value.
                if (viewModel.playerState.value != Player.STATE_IDLE) {
                    val player = viewModel.exportedFile.value as? ExoPlayer

                    // playbackState 2 and 3 are BUFFERING and READY, so only a player that is
                    // really playing is resumed when export ends.
                    wasPlaying = player?.playWhenReady == true && player.playbackState in 2..3 // BUFFERING & READY
                    player?.playWhenReady = false
                }
            } else {
                // Playback resumes only if it was running when the export began; the flag is reset
                // either way.
                if (wasPlaying) {
                    (viewModel.exportedFile.value as? ExoPlayer)?.playWhenReady = true
                }
                wasPlaying = false
            }
        })

        viewModel.exportError.observe(this, Observer { message ->
            message.getConsumed()?.let { commonMessage ->
                Toast.makeText(this, commonMessage.getMessage(this), Toast.LENGTH_SHORT)
                    .show()
            }
        })
        viewModel.exportStatus.observe(this, Observer { status ->
            when (status) {
                is ExportStatus.Progress -> {
                    binding.playerView.updateThumbnail(status.thumbnail, isLoading = true)
                    binding.playerView.updatePlayPauseButton(shouldPlay = true, autoHide = false)
                }

                is ExportStatus.Success -> {
                    binding.playerView.updateThumbnail(status.thumbnail, isLoading = false)
                    binding.playerView.updatePlayPauseButton(shouldPlay = false, autoHide = true)
                }

                is ExportStatus.Failure -> {
                    binding.playerView.updateThumbnail(
                        thumbnail = AppCompatResources.getDrawable(
                            binding.root.context,
                            R.drawable.bg_player_thumb
                        ), isLoading = false
                    )
                    binding.playerView.updatePlayPauseButton(shouldPlay = false, autoHide = false)
                    if (status.showToast) {
                        Toast.makeText(this, status.error, Toast.LENGTH_SHORT).show()
                    }
                }

                else -> {}
            }
        })
        viewModel.selectedFilter.observe(this, Observer { preset ->
            applyFilters()
        })

        viewModel.navigationEvent.observe(this, Observer { nav ->
            nav.getConsumed()?.let {
                when (it) {
                    JalveVelViewModel.NavTarget.FINISH -> finish()
                    JalveVelViewModel.NavTarget.BACK -> navController.popBackStack()
                    JalveVelViewModel.NavTarget.NEXT -> navController.navigate(R.id.fragment_movie_wrap)
                }
            }
        })
        viewModel.toastEvent.observe(this, ToastErrorHandler(this))

        // The view model outlives configuration changes, so the movie loads only while
        // exportProgress has no value yet.
        if (viewModel.exportProgress.value == null) {
            val navHostFragment =
                supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
            // Navigation is reset to edit_movie before loading, leaving only the entries above it
            // on the back stack.
            navHostFragment.navController.popBackStack(R.id.edit_movie, false)

            // A missing extra gives -1, which is still passed on to the loader.
            val movieId = intent.getIntExtra(
                EXTRA_MOVIE_ID,
                -1
            )
            // Loads the movie only while nothing has been loaded yet
            if (viewModel.exportProgress.value == null) {
                viewModel.viewModelScope.launch(
                    context = ViewModelExceptionHandler(viewModel),
                    block = LoadMovieCoroutine(viewModel, movieId, this)
                )
            }
        }

        // On a restore the temp videos are kept; they are also cleared in onStart and finish.
        if (savedInstanceState == null) {
            AppHelper.deleteTempVideos(this)
        }
    }

    override fun finish() {
        AppHelper.deleteTempVideos(this)
        super.finish()
    }

    /**
     * Player resources are freed before super, and exportedFile is cleared so the released player
     * is not used again.
     */
    override fun onDestroy() {
        binding.playerView.videoPlayer.run {
            filter?.release()
            frameListener?.run {
                surfaceTexture.release()
            }
        }
        viewModel.exportedFile.value?.release()
        viewModel.exportedFile.value = null
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        AppHelper.deleteTempVideos(this)
        binding.playerView.onResume()
    }

    override fun onStop() {
        binding.playerView.onPause()
        // Playback is stopped while the activity is not visible.
        viewModel.exportedFile.value?.playWhenReady = false
        super.onStop()
    }

    fun ExoPlayer.syncPlayerState() {
        val wasPlaying = playWhenReady
        val state = playbackState
        viewModel.previewUrl.value = wasPlaying
        viewModel.thumbnailPath.value = state == Player.STATE_BUFFERING
        when (state) {
            Player.STATE_READY -> {
                viewModel.duration.value = duration
                setKeepScreenOn(wasPlaying)
            }

            // At the end the player stops and rewinds, so the next play starts from zero.
            Player.STATE_ENDED -> {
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
     * The list order sets the chain order: extra, preset color table, then audioFilter and
     * lutFilter when their flags are on.
     */
    fun applyFilters() {
        val filters = mutableListOf<Filter>()

        extraFilter?.let {
            filters.add(it)
        }

        // フィルターのプリセットの値をセット
        viewModel.videoDuration.value?.let { preset ->
            val lut = resources.openRawResource(preset.filterResId)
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

        // With no filters a plain Filter is still set, so a filter applied earlier is replaced.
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
    }
}
