package jp.co.oblato.fenleno.elreria

import android.Manifest
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.audio.AudioRouteState
import app.databinding5.ActivitySingBinding
import app.dialog.followmessage.DialogResultListener
import app.event2.EventEmitter
import app.pelnovia.BeautyRenderer
import app.pelnovia.HiltBaseActivity
import app.pelnovia.SingCallback
import app.dispatch2.DispatchCallback
import kotlin.jvm.internal.Ref
import app.pelnovia.collectEventBus
import app.sing.PlaybackState
import app.sing.SingPendingSongEmitter
import app.sing.SingAudioMixerListener
import app.startlive.LoadStateObserver
import app.ui.AnalyticsTracker
import app.ui.requestActivityPermissions
import com.zenvevex.sdk.SharedBroadcastReceiver
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.PermissionResult
import jp.co.oblato.fenleno.data.entity.response.Song
import jp.co.oblato.fenleno.sing.SingViewModel
import jp.co.oblato.fenleno.sing.dialog.AudioSettingsViewModel
import jp.co.oblato.fenleno.sing.dialog.VisualEffectsViewModel
import kotlinx.coroutines.launch

/**
 * The karaoke screen: plays the song's tracks through the mixer, shows the lyrics and the camera
 * through the effects renderer, and records the take (started by AppNavigator.startSing with
 * EXTRA_SONG). Its listeners and observers are [SingCallback]s, picked by kind.
 */
class SingActivity : HiltBaseActivity(), DialogResultListener {
    lateinit var analyticsHelper: AnalyticsTracker
    lateinit var eventBus: EventEmitter
    lateinit var binding: ActivitySingBinding

    val singViewModel: SingViewModel by viewModels()
    val audioSettingsViewModel: AudioSettingsViewModel by viewModels()
    val visualEffectsViewModel: VisualEffectsViewModel by viewModels()

    var renderer: BeautyRenderer? = null
    val headsetReceiver = SharedBroadcastReceiver(this, 7)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val song = intent.getParcelableExtra<Song>("EXTRA_SONG")
        if (song == null) {
            finish()
            return
        }
        singViewModel.song = song
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sing)
        binding.lifecycleOwner = this
        binding.setViewModel(singViewModel)

        binding.closeIcon.setOnClickListener { SingCallback(this, 0).invoke(Unit) }
        binding.visualEffectsButton.setOnClickListener { SingCallback(this, 2).invoke(Unit) }
        binding.audioSettingsButton.setOnClickListener { SingCallback(this, 3).invoke(Unit) }
        // The play button counts down to a take, or pauses the one under way (SwitchLambda kind 23
        // plays the states); the take's recording starts when its playback first starts (5).
        binding.playButton.setOnClickListener {
            val state = singViewModel.playbackState
            val running = state.value == PlaybackState.PLAYING || state.value == PlaybackState.COUNT_DOWN
            state.value = if (running) PlaybackState.PAUSE else PlaybackState.COUNT_DOWN
        }
        singViewModel.recordingStartedEvent.observe(this) { SingCallback(this, 5).invoke(Unit) }
        onBackPressedDispatcher.addCallback(this) { SingCallback(this@SingActivity, 20).invoke(this) }

        singViewModel.saveCompletedEvent.observe(this) { SingCallback(this, 7).invoke(it) }
        // A take that reaches its end is saved (SwitchLambda's FINISHED); the emitter hands the saved
        // take on, once per take (a FINISHED this screen finds on opening again is not a new end).
        var lastState = singViewModel.playbackState.value
        singViewModel.playbackState.observe(this) {
            if (it == PlaybackState.FINISHED && lastState != it) singViewModel.viewModelScope.launch { SingPendingSongEmitter(singViewModel)() }
            lastState = it
        }
        visualEffectsViewModel.loadState.observe(this) { SingCallback(this, 18).invoke(it) }
        visualEffectsViewModel.selectedBeautyEffect.observe(this) { SingCallback(this, 22).invoke(it) }
        visualEffectsViewModel.selectedFilterEffect.observe(this) { SingCallback(this, 23).invoke(it) }
        audioSettingsViewModel.mode.observe(this) { SingCallback(this, 13).invoke(it) }
        audioSettingsViewModel.speed.observe(this) { SingCallback(this, 14).invoke(it) }
        // The audio settings dialog: the voice volume, guide, voice effect and its level reach the
        // mixer; a pitch or tempo step is asked about mid-take (28, 29) or applied at once (26, 27);
        // closing the dialog stores the song's settings (17), which are loaded with its lyrics (25).
        audioSettingsViewModel.volume.observe(this) { SingCallback(this, 8).invoke(it) }
        audioSettingsViewModel.enabled.observe(this) { SingCallback(this, 9).invoke(it) }
        audioSettingsViewModel.selectedDevice.observe(this) { SingCallback(this, 15).invoke(it) }
        audioSettingsViewModel.selectedItem.observe(this) { SingCallback(this, 16).invoke(it) }
        audioSettingsViewModel.closeEvent.observe(this) { SingCallback(this, 11).invoke(it) }
        audioSettingsViewModel.saveEvent.observe(this) { SingCallback(this, 12).invoke(it) }
        audioSettingsViewModel.resetEvent.observe(this) { SingCallback(this, 17).invoke(Unit) }
        singViewModel.integerStateLive.observe(this) { SingCallback(this, 28).invoke(it) }
        singViewModel.pendingIntegerLive.observe(this) { SingCallback(this, 26).invoke(it) }
        singViewModel.floatStateLive.observe(this) { SingCallback(this, 29).invoke(it) }
        singViewModel.pendingFloatLive.observe(this) { SingCallback(this, 27).invoke(it) }
        singViewModel.lyricsSong.observe(this) { SingCallback(this, 25).invoke(it) }
        // The camera switch: off pauses the renderer and hides the camera, on asks for the camera
        // again (the ref starts at the switch's first value, which the start's own ask serves).
        val cameraEnabled = Ref.BooleanRef().apply { element = singViewModel.isMutedLive.value == true }
        singViewModel.isMutedLive.observe(this) { DispatchCallback(23, cameraEnabled, this).invoke(it) }
        lifecycleScope.launch { collectEventBus() }
        // The account's stored beauty effect is the first one applied to the camera.
        visualEffectsViewModel.loadEffects()

        requestActivityPermissions(
            arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        ) { SingCallback(this, 24).invoke(it) }
    }

    override fun onResume() {
        super.onResume()
        ContextCompat.registerReceiver(
            this, headsetReceiver, IntentFilter(AudioManager.ACTION_HEADSET_PLUG),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        renderer?.resume()
    }

    override fun onPause() {
        unregisterReceiver(headsetReceiver)
        renderer?.pause()
        // Leaving the screen pauses the take; it resumes from the pause state.
        if (singViewModel.playbackState.value == PlaybackState.PLAYING) {
            singViewModel.playbackState.value = PlaybackState.PAUSE
        }
        super.onPause()
    }

    /** Creates the mixer session that plays the song and records the voice. */
    fun prepareSession() {
        if (singViewModel.audioMixerListener != null) return
        singViewModel.audioMixerListener = SingAudioMixerListener(singViewModel)
    }

    /** Shows the camera through the effects renderer. */
    fun setupSurfaceView() {
        val glView = binding.glView
        glView.visibility = View.VISIBLE
        if (renderer == null) {
            glView.setEGLContextClientVersion(2)
            glView.preserveEGLContextOnPause = true
            val beautyRenderer = BeautyRenderer(this, glView, LoadStateObserver(this, 1))
            renderer = beautyRenderer
            glView.setRenderer(beautyRenderer)
            glView.renderMode = GLSurfaceView.RENDERMODE_WHEN_DIRTY
        }
        renderer?.resume()
    }

    /**
     * The voice is monitored in the headphones only when wired headphones are plugged in and the
     * monitor setting is on; any other route silences the monitor.
     */
    fun onAudioRouteChanged(state: AudioRouteState) {
        val monitoring = state == AudioRouteState.WIRED_HEADPHONE_CONNECTED &&
            audioSettingsViewModel.errorState.value == true
        singViewModel.setMonitoring(monitoring)
    }

    /** The answer of the change prompt: OK applies the pitch (1) or tempo (2) it asked about. */
    override fun onPositiveClick(requestCode: Int, bundle: Bundle?) {
        when (requestCode) {
            1 -> bundle?.let { SingCallback(this, 26).invoke(it.getInt("ARG_KEY_PITCH")) }
            2 -> bundle?.let { SingCallback(this, 27).invoke(it.getFloat("ARG_KEY_TEMPO")) }
        }
    }

    override fun onNegativeClick(requestCode: Int) = Unit

    override fun onDialogDismissed(resultSent: Boolean) = Unit

    companion object {
        const val INITIAL_STATE = 0
    }
}
