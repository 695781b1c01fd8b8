package jp.co.oblato.fenleno.sing.preview

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import app.audio.AudioRouteState
import app.coroutine.CoroutineLauncher
import app.coroutine.context.AppUtils
import app.databinding5.SingPreviewBinding
import app.dialog.followmessage.DialogResultListener
import app.dialog2.PlaybackStateLoadTask
import app.event.CachedMovie
import app.sing.preview.LatencyProbe
import app.sing.preview.PlaybackState
import app.sing.preview.PlayerStateListener
import app.sing.preview.PreviewLoadCoroutine
import app.sing.preview.SingPreviewActivityBase
import app.venue.AudioConfig
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.audiomixer.AudioMixer
import jp.co.oblato.fenleno.sing.dialog.AudioSettingsViewModel
import movie.ui.ErrorHandler
import app.navigation.CoreNavigator

class SingPreviewActivity : SingPreviewActivityBase(), DialogResultListener {

    lateinit var coreNavigator: CoreNavigator
    lateinit var binding: SingPreviewBinding
    val previewModel: SingPreviewViewModel by viewModels()
    val audioSettingsViewModel: AudioSettingsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawableResource(android.R.color.black)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sing_preview)
        binding.apply {
            lifecycleOwner = this@SingPreviewActivity
            activity = this@SingPreviewActivity

            viewModel = previewModel
        }
        setSupportActionBar(binding.toolbar)
        setTitle("")
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }

        // Both extras are required; if either is missing, the !! throws and the screen does not
        // open.
        val localMovie = intent.getParcelableExtra<CachedMovie>("EXTRA_LOCAL_MOVIE")!!
        val profileUrl = intent.getStringExtra("EXTRA_PROFILE_IMAGE_URL")!!

        // The preview load runs only while wireless headphones are connected.
        if (AppUtils.getHeadphoneState(this) == AudioRouteState.WIRELESS_HEADPHONE_CONNECTED)
            CoroutineLauncher.launch(
                viewModelScope = previewModel.viewModelScope,
                exceptionHandler = ErrorHandler(27),
                task = PreviewLoadCoroutine(previewModel)
            )
        previewModel.volume = localMovie.speed

        // ムービー準備
        previewModel.preparedState.value = localMovie.movieFilePath?.let { false } ?: true
        when (previewModel.preparedState.value) {
            true -> previewModel.isLoading.value = profileUrl
            else -> {
                previewModel.player = ExoPlayer.Builder(this@SingPreviewActivity).build()
                previewModel.player?.addListener(PlayerStateListener(previewModel))
                previewModel.player?.setMediaItem(MediaItem.fromUri(localMovie.movieFilePath!!))
                previewModel.player?.prepare()
                // The probe needs the player's audio session id, so it can only be made after the
                // player is built.
                previewModel.ticker = LatencyProbe(previewModel.player!!.audioSessionId)
            }
        }
        // This must be set before onStart, which reads the movie back through getLocalMovie().
        previewModel.localMovie = localMovie
        // プレイヤー接続
        binding.playerView.player = previewModel.player

        CoroutineLauncher.launch(
            viewModelScope = audioSettingsViewModel.viewModelScope,
            exceptionHandler = ErrorHandler(17),
            task = PlaybackStateLoadTask(audioSettingsViewModel, localMovie.index)
        )

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home goes through the back dispatcher, so it reaches the same finish() as the back
            // callback.
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        val viewModel = previewModel
        // A new mixer is built on every start because onStop releases it and sets it to null.
        // Playback 3 takes the BGM with the movie's pitch and speed. Playback 2 takes the voice
        // file, which is required. Speaker 1 mixes both.
        viewModel.audioMixer = AudioMixer(
            AudioConfig.sampleRate,
            AudioConfig.frameSize
        ).apply {
            initPlayback(3, null)
            initPlayback(2, viewModel)
            initSpeaker(1, intArrayOf(3, 2))
            initAudioIO(false)
            setVolume(3, 0.86f)
            setPlaybackPitch(3, viewModel.getLocalMovie().pitch)
            setPlaybackSpeed(3, viewModel.getLocalMovie().speed)
            preparePlayback(3, viewModel.getLocalMovie().bgmFilePath)
            preparePlayback(2, viewModel.getLocalMovie().voiceFilePath!!)
        }
        // The duration shown comes from the voice playback (2), not the BGM.
        previewModel.duration.value = previewModel.audioMixer!!.getPlaybackDurationMillis(2)
        previewModel.completionEvent.observe(this) {
            finish()
        }
        previewModel.navigationEvent.observe(this) {

        }
        audioSettingsViewModel.volume.observe(this,{
        })
        audioSettingsViewModel.selectedDevice.observe(this) {

        }
        audioSettingsViewModel.selectedItem.observe(this) {

        }
        audioSettingsViewModel.selectedSource.observe(this) {

        }
        audioSettingsViewModel.resetEvent.observe(this) {

        }
    }

    override fun onStop() {
        val viewModel = previewModel
        // The mixer is nulled after release, so a later finish() skips it and the next onStart
        // builds a new one. The player survives stops and is released only in finish().
        viewModel.playbackState.value = PlaybackState.PAUSE
        viewModel.audioMixer?.release()
        viewModel.audioMixer = null
        viewModel.startOffset = null
        super.onStop()
    }

    override fun finish() {
        // プレイヤーの後始末
        val viewModel = previewModel
        // finish() can be reached from completion, back, home or dialog code 1. The null checks
        // and nulling keep a repeated call from releasing anything twice.
        viewModel.player?.release()
        viewModel.audioMixer?.release()
        viewModel.audioMixer = null
        viewModel.ticker?.let { t ->
            t.running = false
            t.audioTrack?.release()
            t.audioTrack = null
        }
        viewModel.player = null
        viewModel.startOffset = null
        super.finish()
    }

    override fun onPositiveClick(requestCode: Int, bundle: Bundle?) {
        if (requestCode == 1) {
            finish()
        }
    }

    override fun onNegativeClick(requestCode: Int) {
    }

    override fun onDialogDismissed(dismissed: Boolean) = Unit
}
