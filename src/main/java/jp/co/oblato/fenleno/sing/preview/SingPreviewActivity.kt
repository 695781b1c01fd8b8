/*
 * Previews a recorded sing take. onCreate reads the cached movie and profile image URL from the
 * intent, then either builds an ExoPlayer for the movie's video or, with no video, passes the
 * profile URL to the view model. Each onStart builds a fresh AudioMixer that plays the bgm file on
 * channel 3 and the movie's audio file on channel 2 through speaker 1, and subscribes the
 * audio-settings handlers; onStop undoes both. finish releases the player, mixer and latency
 * probe, and back or home goes through a confirmation whose positive answer calls finish.
 */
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
import app.coroutine.context.AppUtils
import app.databinding5.SingPreviewBinding
import app.dialog.followmessage.DialogResultListener
import app.dialog2.PlaybackStateLoadTask
import app.event.CachedMovie
import app.sing.PlaybackState
import app.sing.preview.ExportConvertingState
import app.sing.preview.LatencyProbe
import app.sing.preview.PlayerStateListener
import app.sing.preview.preloadPreviewFlags
import app.sing.preview.SingPreviewActivityBase
import app.venue.AudioConfig
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.audiomixer.AudioMixer
import jp.co.oblato.fenleno.sing.dialog.AudioSettingsViewModel
import movie.ui.ErrorHandler
import kotlinx.coroutines.launch
import app.navigation.CoreNavigator

class SingPreviewActivity : SingPreviewActivityBase(), DialogResultListener {

    lateinit var coreNavigator: CoreNavigator
    lateinit var binding: SingPreviewBinding
    val previewViewModel: SingPreviewViewModel by viewModels()
    val audioSettingsViewModel: AudioSettingsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawableResource(android.R.color.black)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sing_preview)
        binding.apply {
            lifecycleOwner = this@SingPreviewActivity
            setActivity(this@SingPreviewActivity)
            setViewModel(previewViewModel)
        }
        setSupportActionBar(binding.toolbar)
        setTitle("")
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        onBackPressedDispatcher.addCallback(this) {
            // Leaving asks first; the dialog's positive answer (request code 1) finishes.
            ExportConvertingState(0, this@SingPreviewActivity)(this)
        }

        // Both extras are required: a missing one throws here, before any player or mixer exists.
        val localMovie = intent.getParcelableExtra<CachedMovie>("EXTRA_LOCAL_MOVIE")!!
        val profileUrl = intent.getStringExtra("EXTRA_PROFILE_IMAGE_URL")!!

        // The preview flags are preloaded only while wireless headphones are connected; any other
        // route skips it.
        if (AppUtils.getHeadphoneState(this) == AudioRouteState.WIRELESS_HEADPHONE_CONNECTED)
            previewViewModel.viewModelScope.launch(ErrorHandler(27)) { preloadPreviewFlags(previewViewModel) }
        previewViewModel.volume = localMovie.bgmSpeed

        // ムービー準備
        previewViewModel.preparedState.value = localMovie.videoFilePath?.let { false } ?: true
        when (previewViewModel.preparedState.value) {
            // With no video there is no player, so playerView later receives null and the profile
            // URL goes to isLoading instead.
            true -> previewViewModel.isLoading.value = profileUrl
            else -> {
                // The listener is attached before prepare so it sees the changes prepare causes,
                // and LatencyProbe reads audioSessionId only once the player exists.
                previewViewModel.player = ExoPlayer.Builder(this@SingPreviewActivity).build()
                previewViewModel.player?.addListener(PlayerStateListener(previewViewModel))
                previewViewModel.player?.setMediaItem(MediaItem.fromUri(localMovie.videoFilePath!!))
                previewViewModel.player?.prepare()
                previewViewModel.ticker = LatencyProbe(previewViewModel.player!!.audioSessionId)
            }
        }
        previewViewModel.localMovie = localMovie
        // プレイヤー接続
        binding.playerView.player = previewViewModel.player

        audioSettingsViewModel.viewModelScope.launch(ErrorHandler(17)) {
            PlaybackStateLoadTask(audioSettingsViewModel, localMovie.songId).run()
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home goes through the back dispatcher so the up arrow shows the same leave
            // confirmation as the back key.
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        val viewModel = previewViewModel
        // The mixer is rebuilt on every start and released in onStop; it reads the movie stored in
        // onCreate.
        viewModel.audioMixer = AudioMixer(
            AudioConfig.sampleRate,
            AudioConfig.frameSize
        ).apply {
            initPlayback(3, null)
            initPlayback(2, viewModel)
            // Speaker 1 mixes channels 3 and 2, so both are initialised first; a null
            // audioFilePath throws at the channel 2 prepare below.
            initSpeaker(1, intArrayOf(3, 2))
            initAudioIO(false)
            setVolume(3, 0.86f)
            setPlaybackPitch(3, viewModel.getLocalMovie().bgmPitch)
            setPlaybackSpeed(3, viewModel.getLocalMovie().bgmSpeed)
            preparePlayback(3, viewModel.getLocalMovie().bgmFilePath)
            preparePlayback(2, viewModel.getLocalMovie().audioFilePath!!)
        }
        // Duration comes from channel 2, so it runs only after that channel is prepared.
        previewViewModel.duration.value = previewViewModel.audioMixer!!.getPlaybackDurationMillis(2)
        // Observers added here are removed in onStop; otherwise each restart would add another and
        // run every handler more than once.
        previewViewModel.completionEvent.observe(this) {
            finish()
        }
        // The audio settings follow the dialog's controls: 1 shows the dialog (with the offset
        // tooltip once), 2 voice volume, 3 venue, 4 reverb, 5 video offset, 6 stores the settings.
        previewViewModel.navigationEvent.observe(this) { ExportConvertingState(1, this)(it) }
        audioSettingsViewModel.volume.observe(this) { ExportConvertingState(2, this)(it) }
        audioSettingsViewModel.selectedDevice.observe(this) { ExportConvertingState(3, this)(it) }
        audioSettingsViewModel.selectedItem.observe(this) { ExportConvertingState(4, this)(it) }
        audioSettingsViewModel.selectedSource.observe(this) { ExportConvertingState(5, this)(it) }
        audioSettingsViewModel.resetEvent.observe(this) { ExportConvertingState(6, this)(it) }
    }

    override fun onStop() {
        val viewModel = previewViewModel
        viewModel.playbackState.value = PlaybackState.PAUSE
        viewModel.audioMixer?.release()
        // Nulling the mixer makes finish's safe-call release skip it rather than release it twice.
        viewModel.audioMixer = null
        viewModel.startOffset = null
        previewViewModel.completionEvent.removeObservers(this)
        previewViewModel.navigationEvent.removeObservers(this)
        audioSettingsViewModel.volume.removeObservers(this)
        audioSettingsViewModel.selectedDevice.removeObservers(this)
        audioSettingsViewModel.selectedItem.removeObservers(this)
        audioSettingsViewModel.selectedSource.removeObservers(this)
        audioSettingsViewModel.resetEvent.removeObservers(this)
        super.onStop()
    }

    /**
     * Releases everything playback holds whether or not onStop ran first; the null assignments
     * keep a later call from releasing again.
     */
    override fun finish() {
        // プレイヤーの後始末
        val viewModel = previewViewModel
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
        // Only request code 1, the leave confirmation, closes the screen.
        if (requestCode == 1) {
            finish()
        }
    }

    override fun onNegativeClick(requestCode: Int) {
    }

    override fun onDialogDismissed(dismissed: Boolean) = Unit
}
